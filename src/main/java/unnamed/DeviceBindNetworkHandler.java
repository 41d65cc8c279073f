/*
 * Receives the reply to deleting a device by its non-hex id through deleteCamera, on the looper
 * the caller passes in, which is the main looper. When what is 10000 it closes the dialog and
 * removes the adapter row at the saved position. Other values toast obj, or request_failed when
 * obj is empty. Every message ends with a page refresh and the spinner stopped.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

class DeviceBindNetworkHandler extends Handler {
	final DeviceBindClickListener parentListener;
	private final MessageDialog loadingDialog;
	private final TextListAdapter callback;
	private final int position;

	DeviceBindNetworkHandler(DeviceBindClickListener parentListener,
			Looper looper, MessageDialog loadingDialog,
			TextListAdapter callback, int position) {
		super(looper);
		this.parentListener = parentListener;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (msg.what == 10000) {
			loadingDialog.dismiss();
			// A null adapter skips the row removal and leaves the list to the refresh below.
			if (callback != null) {
				callback.removeItem(position);
				callback.notifyDataSetChanged();
			}
		} else {
			String resultString = (String) msg.obj;
			if (TextUtils.isEmpty(resultString)) {
				ToastUtil.showAlways(parentListener.parentListener.holder.activity.getApplicationContext(),
						parentListener.parentListener.holder.activity.getResources().getString(
								R.string.request_failed),
						R.drawable.toast_warning);
			} else {
				ToastUtil.showAlways(parentListener.parentListener.holder.activity.getApplicationContext(),
								resultString, R.drawable.toast_warning);
			}
		}
		MyHomeUpdateActivity.triggerRefresh(parentListener.parentListener.holder.activity);
		MyHomeUpdateActivity.getRefreshLayout(parentListener.parentListener.holder.activity).setRefreshing(false);
	}
}

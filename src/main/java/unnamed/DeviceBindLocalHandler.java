/*
 * Receives the reply to the channel-based delete. When what is 10000 it closes the dialog and
 * removes the adapter row at the saved position. Any other value shows a warning toast with the
 * text in obj, or request_failed when obj is empty. Every message then triggers a page refresh and
 * stops the spinner.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

class DeviceBindLocalHandler extends Handler {
	final DeviceBindClickListener parentListener;
	private final MessageDialog loadingDialog;
	private final TextListAdapter callback;
	private final int position;

	/**
	 * With no looper argument the Handler binds to the looper of the thread that creates it, and
	 * it is created inside a click callback.
	 */
	DeviceBindLocalHandler(DeviceBindClickListener parentListener,
			MessageDialog loadingDialog, TextListAdapter callback, int position) {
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
				ToastUtil.showAlways(parentListener.parentListener.holder.activity.getApplicationContext()
						, resultString, R.drawable.toast_warning);
			}
		}
		MyHomeUpdateActivity.triggerRefresh(parentListener.parentListener.holder.activity);
		MyHomeUpdateActivity.getRefreshLayout(parentListener.parentListener.holder.activity).setRefreshing(false);
	}
}

/*
 * Shows the outcome of adding a device without a channel. DevTypeConfirmListener builds this
 * handler on the main looper and passes it to DeviceApi, and each reply refreshes
 * MyHomeUpdateActivity, reached through the listener's DevTypeHandler, before showing a toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

// 添加完成之后的处理
class DevAddResultHandler extends Handler {
	final DevTypeConfirmListener parent;

	DevAddResultHandler(DevTypeConfirmListener listener, Looper looper) {
		super(looper);
		this.parent = listener;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// The refresh runs before any branch, so the list reloads on success and on failure alike.
		MyHomeUpdateActivity.triggerRefresh(this.parent.parent.activity);
		int i = message.what;
		if (10000 == i) {
			MyHomeUpdateActivity.callShowToast(this.parent.parent.activity, "红外转发器添加成功");
		} else if (-1 == i) {
			MyHomeUpdateActivity.callShowToast(this.parent.parent.activity, this.parent.parent.activity.getResources().getString(R.string.abnormal_net));
		} else {
			// For any other code this shows the server's message when one was sent, else a generic
			// server-error text.
			String message2 = (String) message.obj;
			if (TextUtils.isEmpty(message2)) {
				MyHomeUpdateActivity.callShowToast(this.parent.parent.activity, this.parent.parent.activity.getResources().getString(R.string.abnormal_server));
			} else {
				MyHomeUpdateActivity.callShowToast(this.parent.parent.activity, message2);
			}
		}
	}
}

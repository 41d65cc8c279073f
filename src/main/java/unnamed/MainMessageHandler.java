/*
 * Toasts the result of renaming a virtual group from MainActivity. what 10000 shows the success
 * string and -1 the network-error string. Any other code shows the server's message or, when that
 * is null or empty, the generic server error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MainActivity;

public class MainMessageHandler extends Handler{
	final MainActivity activity;
	
	public MainMessageHandler(MainActivity activity,Looper looper){
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		if (10000 == i) {
			ToastUtil.showAlways(this.activity, activity.getResources().getString(R.string.rename_virtualgroup_suc), R.drawable.toastshow_p);
		} else if (-1 == i) {
			ToastUtil.showAlways(this.activity, activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
		} else {
			// obj is cast to String, so senders of other codes must put a String or null there.
			String message2 = (String) message.obj;
			if (message2 != null && !TextUtils.isEmpty(message2)) {
				ToastUtil.showAlways(this.activity, message2, R.drawable.toastshow_p);
			} else {
				ToastUtil.showAlways(this.activity, activity.getResources().getString(R.string.abnormal_server), R.drawable.toastshow_p);
			}
		}
	}
}

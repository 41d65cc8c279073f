package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.PasswordManageActivity;

/**
 * 验证码发送返回
 */
public class PasswordVerifyHandler extends Handler {
	final PasswordManageActivity activity;

	public PasswordVerifyHandler(PasswordManageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		int what = msg.what;
		// 10000 means the code was sent, and the countdown keeps running.
		if (10000 == what) {
			ToastUtil.show2(activity, activity.getResources().getString(R.string.send_ok), 0);
		} else {
			// On failure, the timer is cancelled and onFinish is called directly so the code button
			// works again at once. Then -1 shows a connection error; other codes show obj or a
			// generic text.
			PasswordManageActivity.getCountdownTimer(activity).cancel();
			PasswordManageActivity.getCountdownTimer(activity).onFinish();
			if (-1 == what) {
				PasswordManageActivity.showMessage(activity, activity.getResources().getString(R.string.connect_server_failed));
			} else {
				String message = (String) msg.obj;
				if (message != null && !TextUtils.isEmpty(message)) {
					PasswordManageActivity.showMessage(activity, message);
				} else {
					PasswordManageActivity.showMessage(activity, activity.getResources().getString(R.string.request_failed));
				}
			}
		}
	}

}

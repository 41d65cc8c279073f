/*
 * Handles the reply to a password change on PasswordManageActivity. When what is 10000 it resets
 * the form state, shows a confirmation and sets LAYOUT_STATE to true. It then stores a logged-out
 * state and replaces the screen with LoginActivity. Any other value also resets the state. It then
 * shows a connection failure for -1, otherwise the server text in obj, or request_failed when obj
 * is empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.LoginActivity;
import com.smarthome.main.PasswordManageActivity;

/**
 * 密码修改返回
 */
public class PasswordChangeHandler extends Handler {
	final PasswordManageActivity activity;

	public PasswordChangeHandler(PasswordManageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int what = msg.what;
		if (10000 == what) {
			PasswordManageActivity.resetState(activity);
			PasswordManageActivity.showMessage(activity, "密码修改成功");
			PrefsUtil.putBoolean(activity, "LAYOUT_STATE", true);

			UserInfoStore.saveLoginState(activity, false);

			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			// finish() takes the password screen off the back stack, so Back from the login page
			// does not return to it.
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		} else {
			PasswordManageActivity.resetState(activity);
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

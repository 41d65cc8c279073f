/*
 * Handles the login reply on the given looper. A success message carries a map with a verifyCode
 * string and a gateways list. When the code is not empty, it is stored in ClientInfoHeader and in
 * preferences, the credentials are saved, the push alias and crash-report user id are set, and
 * MainActivity replaces LoginActivity. Failures reset LoginActivity's state and toast either the
 * server's text or a wrong-credentials message.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.LoginActivity;
import com.smarthome.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginResultHandler extends Handler{
	final LoginActivity activity;
	public LoginResultHandler(LoginActivity activity,Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		if (10000 == i) {
			LoginActivity.resetState(this.activity);
			HashMap gatewayMap = (HashMap) message.obj;
			if (gatewayMap == null) {
				ToastUtil.show2(this.activity, "解析失败", 0);
				return;
			}
			// The map must hold a verifyCode entry, since toString is called on it without a
			// check.
			String verifyCode = gatewayMap.get("verifyCode").toString();
			if (!TextUtils.isEmpty(verifyCode)) {
				String username = LoginActivity.getUsernameInput(this.activity).getText().toString();
				String password = LoginActivity.getPasswordInput(this.activity).getText().toString();
				AppConfig.serverPath = username;
				ClientInfoHeader.getInstance().putField("verifyCode", verifyCode.trim());
				PrefsUtil.putString(this.activity, "verifyCode", verifyCode.trim());
				boolean isCheck = LoginActivity.getRememberCheckBox(this.activity).isChecked();
				Log.e("aa", "isChecked == " + isCheck);
				UserInfoStore.saveUserInfo(this.activity, username, password, isCheck);
				// Set to false here; LogoutConfirmListener sets it to true on logout.
				PrefsUtil.putBoolean(this.activity, "LAYOUT_STATE", false);
				
				LoginActivity.addPushAlias(this.activity, username);	//在登录成功后，添加别名
				CrashReportInitializer.setUserId(username);
				Intent intent = new Intent(this.activity, MainActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			}
			// Runs whether or not a code came back, even after the finish call above.
			this.activity.loadSavedAccount((ArrayList) gatewayMap.get("gateways"));
		} else {
			LoginActivity.resetState(this.activity);
			// what -1 gets the credentials message directly; other codes prefer the server's text.
			if (i == -1) {
				LoginActivity.showToast(this.activity, "用户名或者密码错误");
				return;
			}
			String message2 = (String) message.obj;
			if (message2 != null && !TextUtils.isEmpty(message2)) {
				ToastUtil.showAlways(this.activity, message2, R.drawable.toastshow_p);
			} else {
				LoginActivity.showToast(this.activity, "用户名或者密码错误");
			}
		}
	}
}

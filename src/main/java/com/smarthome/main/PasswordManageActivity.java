/*
 * Runs the reset-password screen. The code button checks the network and the user name, calls
 * GatewayApi.sendVerifyCode(2, "", username) with codeHandler for the reply, and starts a
 * 60-second countdown that ticks once a second. Submit checks all four fields, shows the loading
 * view and calls UserApi.forgetPwd with registerHandler. Both handlers run on the main looper. The
 * static helpers let outside code hide the loading view, show a toast, and reach the timer and the
 * code button.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;

import java.util.regex.Pattern;

import unnamed.GatewayApi;
import unnamed.UserApi;
import unnamed.AppConfig;
import unnamed.PasswordChangeHandler;
import unnamed.PasswordVerifyHandler;
import unnamed.VerifyCodeCountDownTimer;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.ActivityTracker;

public class PasswordManageActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private ImageView backButton;
	private Button getCodeButton;// 重新获取验证码
	private EditText usernameEdit;
	private EditText captchaEdit;
	private EditText passwordEdit;
	private EditText confirmEdit;
	private Button submitButton;
	private Pattern passwordPattern;
	private Pattern usernamePattern;
	//忘记密码的Handler
	private Handler registerHandler = new PasswordChangeHandler(this, Looper.getMainLooper());
	//获取验证码
	private Handler codeHandler = new PasswordVerifyHandler(this, Looper.getMainLooper());
	//倒计时
	private VerifyCodeCountDownTimer countdownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_manage);
		initFields();
	}

	private void initFields() {
		titleText = (TextView) findViewById(R.id.common_titlebar_text_title);
		titleText.setText(getResources().getString(R.string.reset_psw));
		getCodeButton = (Button) findViewById(R.id.captcha_get);
		getCodeButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.common_titlebar_image_back);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.reset_submit);
		submitButton.setOnClickListener(this);

		usernameEdit = (EditText) findViewById(R.id.login_username);
		captchaEdit = (EditText) findViewById(R.id.captcha_input);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		confirmEdit = (EditText) findViewById(R.id.login_password_confirm);
		
		usernameEdit.setText(AppConfig.serverPath);

		// Allows 5 to 16 characters drawn from digits, letters and !@#$%^&_, and the lookaheads
		// require at least two of those three classes. "abc12" passes, "abcde" fails because it
		// uses one class, and "a1" fails on length.
		String passwordRegex = "^(?:(?=.*?\\d)(?=.*?[A-Za-z])|(?=.*?\\d)(?=.*?[!@#$%^&_])|(?=.*?[A-Za-z])(?=.*?[!@#$%^&_]))[\\dA-Za-z!@#$%^&_]{5,16}$";
		passwordPattern = Pattern.compile(passwordRegex);
		String usernameRegex = "^[a-zA-Z0-9_]{1,16}$";
		usernamePattern = Pattern.compile(usernameRegex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_titlebar_image_back:
			finish();
			overridePendingTransition(R.anim.activity_animation_in_from_left,
					R.anim.activity_animation_out_to_right);
			break;
		case R.id.captcha_get:
			// 判断网络连接
			if (!NetworkUtil.isNetworkAvailable(this)) {
				showToast(getResources().getString(R.string.network_error));
				return;
			}
			// 判断用户名
			String username = usernameEdit.getText().toString();
			if (TextUtils.isEmpty(username)) {
				showToast("用户名不为空");
				return;
			}
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showAlways(this,
						getResources().getString(R.string.network_error),
						R.drawable.toast_network_error);
				return;
			} else {
				GatewayApi.getInstance(PasswordManageActivity.this)
						.sendVerifyCode(2, "", username, codeHandler);
			}
			// Cancelling any earlier timer before creating a new one keeps a single countdown
			// running when the button is pressed again.
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			countdownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);
			countdownTimer.start();
			break;
		case R.id.reset_submit:
			// 重置密码
			String username1 = usernameEdit.getText().toString();
			String code = captchaEdit.getText().toString();
			String psw1 = passwordEdit.getText().toString();
			String psw2 = confirmEdit.getText().toString();
			if (TextUtils.isEmpty(username1)) {
				showToast("用户名不为空");
				return;
			}
			if (!usernamePattern.matcher(username1).matches()) {
				showToast("用户名必须在5-16位之间");
				return;
			}
			if (TextUtils.isEmpty(code)) {
				showToast("验证码不为空");
				return;
			}
			if (TextUtils.isEmpty(psw1)) {
				showToast("密码不为空");
				return;
			}
			if (TextUtils.isEmpty(psw2)) {
				showToast("确认密码不为空");
				return;
			}
			if (!passwordPattern.matcher(psw1).matches() || !passwordPattern.matcher(psw2).matches()) {
				showToast("密码必须为字母、数字或者特殊字符中两种以上组合，且在5-16位之间");
				return;
			} else {
				if (!psw1.equals(psw2)) {
					showToast("密码不一致");
					return;
				}
			}

			// The loading view is left showing once forgetPwd is sent, and resetState is the
			// static hook that hides it from outside this class. Offline, it is hidden at once.
			showLoading();
			if (!NetworkUtil.isNetworkAvailable(PasswordManageActivity.this)) {
				showToast(getResources().getString(R.string.network_error));
				hideLoading();
			} else {
				UserApi.getInstance(PasswordManageActivity.this).forgetPwd(username1, psw1, code, registerHandler);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling before teardown stops the countdown from firing after the activity is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	private void showToast(String message) {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, message, 0).show();
	}

	public static void resetState(PasswordManageActivity passwordManageActivity) {
		passwordManageActivity.hideLoading();
	}

	public static void showMessage(PasswordManageActivity passwordManageActivity, String message) {
		passwordManageActivity.showToast(message);
	}

	public static VerifyCodeCountDownTimer getCountdownTimer(
			PasswordManageActivity passwordManageActivity) {
		return passwordManageActivity.countdownTimer;
	}

	public static Button getCodeButton(PasswordManageActivity passwordManageActivity) {
		return passwordManageActivity.getCodeButton;
	}
}

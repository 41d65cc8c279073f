/*
 * Registration screen that checks the user's name, phone number, code and password locally, then
 * either asks the server for a verification code or submits the sign-up. Replies arrive on two
 * main-looper handlers built with this activity: one for the code request and one for
 * registration. The static accessors and showToastFor let those helper classes and the countdown
 * timer reach this activity's views and toasts. A static loading dialog is shown before the
 * registration request, and dismissDialog closes it, including on destroy.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import java.util.regex.Pattern;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.GatewayApi;
import unnamed.NetworkUtil;
import unnamed.SignCountDownTimer;
import unnamed.SignHandler;
import unnamed.SignLoginHandler;
import unnamed.ToastUtil;
import unnamed.UserApi;

public class SignActivity extends Activity implements View.OnClickListener {

	/**
	 * Both handlers are bound to the main looper so that replies to the API calls run on the UI
	 * thread, where they may touch views.
	 */
	private Handler codeHandler = new SignHandler(this, Looper.getMainLooper());
	private Handler registerHandler = new SignLoginHandler(this,
			Looper.getMainLooper());
	private ImageView backButton;
	private TextView titleView;
	private Button registerButton, sendCodeButton;
	private TextView loginLink;
	private EditText usernameInput, phoneInput, codeInput, passwordInput,
			confirmPasswordInput;
	private SignCountDownTimer countDownTimer;
	/**
	 * Static, so one loading dialog is tracked for all instances; dismissDialog does nothing
	 * when no dialog is tracked.
	 */
	private static Dialog dialog;

	private Pattern usernamePattern, phonePattern, passwordPattern;

	public static SignCountDownTimer getCountDownTimer(SignActivity activity) {
		return activity.countDownTimer;
	}

	public static EditText getUsernameInput(SignActivity activity) {
		return activity.usernameInput;
	}

	/**
	 * The field is nulled after dismissing, so a second call, such as from a handler and then from
	 * onDestroy, does nothing.
	 */
	public static void dismissDialog() {

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Any dialog already tracked is replaced without being dismissed. The layout is set after
	 * show(), so the AlertDialog's own content, installed when it is first shown, does not
	 * override it.
	 */
	public static void showDialog(Context context, int layoutRes) {

		dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		dialog.show();
		dialog.setContentView(layoutRes);
	}

	public static void showToastFor(SignActivity activity, String str) {
		activity.showToast(str);
	}

	private void initViews() {

		// The shared server address is cleared each time this screen builds its views.
		AppConfig.serverAddress = "";

		loginLink = (TextView) findViewById(R.id.link_login);
		titleView = (TextView) findViewById(R.id.back_title);
		titleView.setText(getResources().getString(R.string.title_login));
		loginLink.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.btn_signup);
		registerButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		sendCodeButton.setOnClickListener(this);
		usernameInput = (EditText) findViewById(R.id.et_username);
		phoneInput = (EditText) findViewById(R.id.et_mobile);
		codeInput = (EditText) findViewById(R.id.et_code);
		passwordInput = (EditText) findViewById(R.id.et_password);
		confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password);

		// Username rule: 5 to 16 characters made only of ASCII letters, digits and underscore;
		// "user_01" passes, "ab" fails.
		usernamePattern = Pattern.compile("^[a-zA-Z0-9_]{5,16}$");
		// Phone rule: 11 digits beginning with 13, 15 (third digit any but 4) or 18; "13812345678"
		// passes, "15412345678" fails.
		phonePattern = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		// Password rule: 5 to 16 characters drawn from digits, letters and !@#$%^&_, with at least
		// two of those three kinds present; "abc12" passes, "abcdef" fails.
		passwordPattern = Pattern
				.compile("^(?:(?=.*?\\d)(?=.*?[A-Za-z])|(?=.*?\\d)(?=.*?[!@#$%^&_])|(?=.*?[A-Za-z])(?=.*?[!@#$%^&_]))[\\dA-Za-z!@#$%^&_]{5,16}$");
	}

	private void showToast(String str) {

		Toast.makeText(SignActivity.this, str, Toast.LENGTH_SHORT).show();
	}

	public static Button getSendCodeButton(SignActivity activity) {

		return activity.sendCodeButton;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.send_code:

			if (!NetworkUtil.isNetworkAvailable(this)) {

				showToast(getResources().getString(R.string.no_net));
				return;
			}

			String phoneStr = phoneInput.getText().toString();

			if (TextUtils.isEmpty(phoneStr)) {

				showToast("手机号不为空");
				return;
			}

			if (!phonePattern.matcher(phoneStr).matches()) {

				showToast("手机号输入有误");
				return;
			}

			if (!NetworkUtil.isNetworkAvailable(this)) {

				ToastUtil.showAlways(this,
						getResources().getString(R.string.no_net),
						R.drawable.msg_fail_bg);
				return;
			}

			GatewayApi.getInstance(this).sendVerifyCode(1, phoneStr, "",
					codeHandler);

			// Any earlier countdown is cancelled before a new one starts, so only one countdown
			// runs at a time. It starts as soon as the request is sent, without waiting for the
			// reply.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			// 60000 ms in total with 1000 ms ticks gives 60 one-second ticks.
			countDownTimer = new SignCountDownTimer(this, 60000, 1000);
			countDownTimer.start();
			break;

		case R.id.btn_signup:
			String usernameStr = usernameInput.getText().toString();
			String password = passwordInput.getText().toString();
			// passwordStr holds the confirmation entry, not the password itself.
			String passwordStr = confirmPasswordInput.getText().toString();
			phoneStr = phoneInput.getText().toString();
			String verificationCodeStr = codeInput.getText().toString();

			if (TextUtils.isEmpty(usernameStr)) {

				showToast("用户名不为空");
				return;
			}

			if (TextUtils.isEmpty(phoneStr)) {

				showToast("手机号不为空");
				return;
			}

			if (!usernamePattern.matcher(usernameStr).matches()) {

				showToast(getResources().getString(
						R.string.toast_register_username_fail));
				return;
			}

			if (TextUtils.isEmpty(verificationCodeStr)) {

				showToast("验证码不为空");
				return;
			}

			if (TextUtils.isEmpty(password)) {

				showToast("密码不为空");
				return;
			}

			if (TextUtils.isEmpty(passwordStr)) {

				showToast("确认密码不为空");
				return;
			}

			// Both entries are checked against the pattern before they are compared, so an invalid
			// password shows the format message even when the two entries differ.
			if (!passwordPattern.matcher(password).matches()
					|| !passwordPattern.matcher(passwordStr).matches()) {
				showToast(getResources().getString(
						R.string.toast_register_password_fail));
				return;
			}

			if (!password.equals(passwordStr)) {

				showToast("两次密码输入不一致");
				return;
			}

			// The loading dialog is shown before the network check. When offline, it is dismissed
			// again at once; otherwise it stays up until dismissDialog is called, at the latest in
			// onDestroy.
			showDialog(SignActivity.this, R.layout.dialog_loading);

			if (!NetworkUtil.isNetworkAvailable(this)) {
				showToast(getResources().getString(R.string.no_net));
				dismissDialog();
				return;
			}

			UserApi.getInstance(this).regUser(usernameStr, password, phoneStr,
					verificationCodeStr, registerHandler);
			break;

		case R.id.link_login:
			// This screen is replaced by the login screen: startActivity, then finish, then the
			// transition override so it applies to this switch.
			Intent startLogin = new Intent(this, LoginActivity.class);
			startActivity(startLogin);
			finish();
			overridePendingTransition(R.anim.login_in, R.anim.login_out);
			break;
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.login_return_in,
					R.anim.login_return_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Closing the static dialog and cancelling the timer here stops both from acting on the
		// window and views of a destroyed activity.
		dismissDialog();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}

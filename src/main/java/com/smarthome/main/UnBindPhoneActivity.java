/*
 * Screen for unbinding the account's phone. The number comes from the "PHONE" intent extra and is
 * shown masked in a disabled field, while the real number is kept for requests. Sending asks for a
 * verification code and starts a 60-second countdown; unbinding checks the number and the entered
 * code, then calls bindPhone with 2. Replies run on two main-looper handlers built with this
 * activity, which reach views through the static getters and showToastFor.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;

import java.util.regex.Pattern;

import unnamed.GatewayApi;
import unnamed.NetworkUtil;
import unnamed.UnBindCodeHandler;
import unnamed.UnBindCountDownTimer;
import unnamed.UnBindResultHandler;

public class UnBindPhoneActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the unmasked number; both requests use this value, never the masked text in
	 * phoneInput.
	 */
	private String phone = "";
	private Pattern phonePattern;

	private ImageView backButton;
	private TextView titleView;
	private EditText codeInput, phoneInput;
	private Button sendCodeButton, unbindButton;
	private UnBindCountDownTimer countDownTimer;

	private Handler codeHandler = new UnBindCodeHandler(this,
			Looper.getMainLooper());
	private Handler unbindHandler = new UnBindResultHandler(this,
			Looper.getMainLooper());

	public static EditText getPhoneInput(UnBindPhoneActivity activity) {
		return activity.phoneInput;
	}

	private void initFields() {
		titleView = (TextView) findViewById(R.id.back_title);
		titleView.setText("手机解绑");
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.et_mobile);
		codeInput = (EditText) findViewById(R.id.et_code);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		sendCodeButton.setOnClickListener(this);
		unbindButton = (Button) findViewById(R.id.unbind_btn);
		unbindButton.setOnClickListener(this);
		phonePattern = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");

		// getStringExtra returns null when the extra is absent. maskPhone then returns "", and
		// both request paths stop at the empty-phone check.
		phone = getIntent().getStringExtra("PHONE");
		String phoneNum = maskPhone(phone);
		phoneInput.setText(phoneNum);
		phoneInput.setEnabled(false);
	}

	public static void showToastFor(UnBindPhoneActivity activity, String str) {
		activity.showToast(str);
	}

	private void showToast(String str) {

		Toast.makeText(UnBindPhoneActivity.this, str, Toast.LENGTH_SHORT)
				.show();
	}

	public static EditText getCodeInput(UnBindPhoneActivity activity) {
		return activity.codeInput;
	}

	public static Button getSendCodeButtonOf(UnBindPhoneActivity activity) {

		return activity.sendCodeButton;
	}

	/**
	 * Needs exactly 11 characters, else it returns "". Positions 3 to 6 become '*', so
	 * "13812345678" gives "138****5678".
	 */
	protected String maskPhone(String phone) {

		String maskedPhone = "";

		if (null == phone || 11 != phone.length()) {
			return maskedPhone;
		}

		char[] phoneChars = phone.toCharArray();

		for (int index = 0; index < phoneChars.length; index++) {

			if (3 <= index && index <= 6) {
				maskedPhone += "*";
			} else {
				maskedPhone += phoneChars[index];
			}
		}

		return maskedPhone;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.send_code:

			if (!NetworkUtil.isNetworkAvailable(this)) {

				showToast(getResources().getString(R.string.no_net));
				return;
			}

			if (TextUtils.isEmpty(phone)) {

				showToast("手机号不为空");
				return;
			}

			GatewayApi.getInstance(this).sendVerifyCode(1, phone, "",
					codeHandler);

			// Any running countdown is cancelled first so that only one is active; the new one
			// makes 60 one-second ticks.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			countDownTimer = new UnBindCountDownTimer(this, 60000, 1000);
			countDownTimer.start();
			break;

		case R.id.unbind_btn:

			if (!NetworkUtil.isNetworkAvailable(this)) {

				showToast(getResources().getString(R.string.no_net));
				return;
			}

			String codeStr = codeInput.getText().toString();

			if (TextUtils.isEmpty(phone)) {

				showToast("手机号不为空");
				return;
			}

			// Same phone rule as the sign-up screen: 11 digits starting with 13, 15 (not 154) or
			// 18.
			if (!phonePattern.matcher(phone).matches()) {

				showToast("手机号输入有误");
				return;
			}

			if (TextUtils.isEmpty(codeStr)) {

				showToast("验证码不为空");
				return;
			}

			GatewayApi.getInstance(this).bindPhone(2, phone, codeStr,
					unbindHandler);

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

		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_bind_phone);
		initFields();
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled and cleared so it stops acting on this activity once it is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
}

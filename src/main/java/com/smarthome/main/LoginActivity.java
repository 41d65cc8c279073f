/*
 * Signs a user in. initFields clears AppConfig.serverAddress and prefills the fields from
 * UserInfoStore or an "UNAME" intent extra. The login button validates the input before calling
 * UserApi.login with a handler bound to the main looper, while the other buttons open SignActivity
 * or ForgetActivity. The push agent starts in onCreate before the fields are set up. Static
 * accessors let outside code reach the inputs, the checkbox and the agent, add a push alias, show
 * a toast and hide the loading indicator. loadSavedAccount picks a gateway from a list and copies
 * it into AppConfig.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.ActivityTracker;
import unnamed.AddAliasTask;
import unnamed.AppConfig;
import unnamed.GateWayExtInfo;
import unnamed.LoginResultHandler;
import unnamed.Person;
import unnamed.ToastUtil;
import unnamed.UpdateDialogListener;
import unnamed.UserApi;
import unnamed.UserInfoStore;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout contentLayout;
	private Handler loginHandler;

	private Button loginButton;
	private Button signUpButton;
	private EditText usernameInput;
	private EditText passwordInput;
	private CheckBox rememberCheckBox;

	private Pattern usernamePattern;
	private Pattern passwordPattern;
	private PushAgent pushAgent;

	public LoginActivity() {
		loginHandler = new LoginResultHandler(this, Looper.getMainLooper());

	}

	private void initFields() {

		// Cleared on every creation, so the gateway stays empty until loadSavedAccount finds one
		// to set.
		AppConfig.serverAddress = "";

		String uname = getIntent().getStringExtra("UNAME");

		rememberCheckBox = (CheckBox) findViewById(R.id.login_checkbox);
		usernameInput = (EditText) findViewById(R.id.login_username_edittext);
		passwordInput = (EditText) findViewById(R.id.login_password_edittext);
		TextView forgetBtn = (TextView) findViewById(R.id.login_forget_txt);
		signUpButton = (Button) findViewById(R.id.login_sign_up_btn);
		loginButton = (Button) findViewById(R.id.login_btn);
		forgetBtn.setOnClickListener(this);
		signUpButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		String usernameRegex = "^[a-zA-Z0-9_]{5,16}$";
		usernamePattern = Pattern.compile(usernameRegex);

		String passwordRegex = "^[((?=.*?\\d)(?=.*?[A-Za-z])|(?=.*?\\d)(?=.*?[!@#$%^&_])|(?=.*?[A-Za-z])(?=.*?[!@#$%^&_]))[\\dA-Za-z!@#$%^&_]+]{5,16}$";
		passwordPattern = Pattern.compile(passwordRegex);

		// If the saved remember flag is set, both the username and the password are restored;
		// otherwise only the username is restored and the password field is left blank.
		Person person = UserInfoStore.getUserInfo(this);
		UserInfoStore.getGwCode(this);
		boolean state = person.isState();

		if (state) {
			usernameInput.setText(person.getUname());
			passwordInput.setText(person.getPwd());
		} else {
			usernameInput.setText(person.getUname());
			passwordInput.setText("");
		}
		rememberCheckBox.setChecked(state);

		// A non-empty "UNAME" extra takes priority over the saved account: it fills the username,
		// blanks the password and unchecks remember.
		if (!TextUtils.isEmpty(uname)) {
			usernameInput.setText(uname);
			passwordInput.setText("");
			rememberCheckBox.setChecked(false);
		}

		UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));

		contentLayout = (RelativeLayout) findViewById(R.id.login_content_layout);
		contentLayout.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.move_down_start));

		View appLabel = findViewById(R.id.login_app_label);
		appLabel.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.move_up_start));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Requested before any content is set, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_login2);
		// Runs before initFields, so pushAgent is already set by the time any click can lead to
		// addPushAlias.
		initPushAgent();
		initFields();
	}

	/**
	 * Picks the first gateway whose status is 1, or else the first in the list. It copies that
	 * gateway's gwId, type and status into AppConfig.serverAddress, logLevel and serverPort. With
	 * statuses [0, 1, 1] the second is chosen, with [0, 0] the first, and an empty or null list
	 * leaves AppConfig unchanged.
	 */
	public void loadSavedAccount(ArrayList gateways) {
		if (gateways != null) {
			boolean found = false;
			GateWayExtInfo selected = null;

			for (int i = 0, size = gateways.size(); i < size; i++) {
				GateWayExtInfo info = (GateWayExtInfo) gateways.get(i);
				if (info.getStatus() == 1) {
					selected = info;
					found = true;
					break;
				}
			}

			if (found) {
				AppConfig.serverAddress = selected.getGwId();
				AppConfig.logLevel = selected.getType();
				AppConfig.serverPort = selected.getStatus();
			} else {
				if (gateways.size() > 0) {
					selected = (GateWayExtInfo) gateways.get(0);
					AppConfig.serverAddress = selected.getGwId();
					AppConfig.logLevel = selected.getType();
					AppConfig.serverPort = selected.getStatus();
				}
			}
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
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.login_btn:

			String username = usernameInput.getText().toString();
			String password = passwordInput.getText().toString();

			// Checks run in order and only the first failure is shown: empty username, empty
			// password, the username pattern (letters, digits and underscore, 5 to 16), a password
			// shorter than 5, then the password pattern.
			if (TextUtils.isEmpty(username)) {

				ToastUtil.showAlways(this, getResources().getString(
						R.string.login_username_required),
						R.drawable.error_sign_topleft);

			} else if (TextUtils.isEmpty(password)) {

				ToastUtil
						.showAlways(this, getResources().getString(
								R.string.login_password_required),
								R.drawable.error_sign_topleft);
			} else if (!usernamePattern.matcher(username).matches()) {

				ToastUtil.showAlways(this, getResources().getString(
						R.string.login_username_illegal),
						R.drawable.error_sign_topleft);
			} else if (password.length() < 5) {

				// A too-short password gets its own message through show2, not the icon toast used
				// by the other checks.
				ToastUtil
						.show2(
								this,
								getResources().getString(
										R.string.login_password_illegal_too_short),
								Toast.LENGTH_SHORT);

			} else if (!passwordPattern.matcher(password).matches()) {

				ToastUtil
						.showAlways(this, getResources().getString(
								R.string.login_password_illegal),
								R.drawable.error_sign_topleft);

			} else {

				// Loading stays shown until resetState is called.
				showLoading();
				UserApi.getInstance(this).login(username, password,
						loginHandler);
			}

			break;
		case R.id.login_sign_up_btn:
			startActivity(new Intent(this, SignActivity.class));
			overridePendingTransition(R.anim.welcome_alpha_start,
					R.anim.welcome_alpha_end);
			break;
		case R.id.login_forget_txt:
			startActivity(new Intent(this, ForgetActivity.class));
			overridePendingTransition(R.anim.welcome_alpha_start,
					R.anim.welcome_alpha_end);
			break;
		default:
			break;
		}
	}

	private void initPushAgent() {
		pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		pushAgent.enable();
	}

	public static void resetState(LoginActivity activity) {
		activity.hideLoading();
	}

	public static PushAgent getPushAgent(LoginActivity activity) {
		return activity.pushAgent;
	}

	public static EditText getUsernameInput(LoginActivity activity) {
		return activity.usernameInput;
	}

	public static EditText getPasswordInput(LoginActivity activity) {
		return activity.passwordInput;
	}

	public static CheckBox getRememberCheckBox(LoginActivity activity) {
		return activity.rememberCheckBox;
	}

	public static void addPushAlias(LoginActivity activity, String userName) {
		activity.addPushAlias(userName);
	}

	public static void showToast(LoginActivity activity, String msg) {
		activity.showToast(msg);
	}

	/**
	 * Adds the alias only for a non-empty name and only once the push agent reports it is
	 * registered; otherwise the call does nothing.
	 */
	private void addPushAlias(String userName) {
		if (TextUtils.isEmpty(userName) == false) {
			if (pushAgent.isRegistered()) {
				new AddAliasTask(this, userName).execute();
			}
		}
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

}

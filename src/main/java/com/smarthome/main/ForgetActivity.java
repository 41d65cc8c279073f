/*
 * Resets a forgotten password in two steps. The send-code button asks GatewayApi to send a
 * verification code for the typed username and starts a 60-second countdown. The submit button
 * validates the username, code and both password fields before calling UserApi.forgetPwd. Both
 * requests are given handlers that the constructor builds on the main looper. Static accessors let
 * outside code read the countdown timer and the send-code button, show a toast, and clear the
 * loading indicator once a reply is handled.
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

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ForgetResetHandler;
import unnamed.ForgetVerifyHandler;
import unnamed.GatewayApi;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import unnamed.UserApi;
import unnamed.VerifyCountDownTimer;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to UserApi.forgetPwd on submit; created with the main looper, so its messages are
     * handled on the UI thread.
     */
    private Handler registerHandler;
    /**
     * Passed to GatewayApi.sendVerifyCode on each send-code press; also bound to the main looper.
     */
    private Handler sendCodeHandler;

    private ImageView backButton;
    private Button sendCodeButton;
    private Button submitButton;
    private TextView titleView;
    private EditText usernameInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;

    /**
     * Countdown for the send-code button; null until the first send-code press that passes the
     * network check, and cancelled in onDestroy.
     */
    private VerifyCountDownTimer mTimer;
    private Pattern passwordPattern;
    private Pattern usernamePattern;

    /**
     * The handlers are created in the constructor rather than in onCreate, so they exist before
     * any click can pass them to an API call.
     */
    public ForgetActivity() {
        registerHandler = new ForgetResetHandler(this, Looper.getMainLooper());
        sendCodeHandler = new ForgetVerifyHandler(this,
                Looper.getMainLooper());
    }

    private void initFields() {
        titleView = (TextView) findViewById(R.id.nav_title_textview);
        titleView.setText(getResources().getString(R.string.forget_password));

        sendCodeButton = (Button) findViewById(R.id.forget_password_send_code_button);
        sendCodeButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.nav_left_imageview);
        backButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.forget_password_submit_btn);
        submitButton.setOnClickListener(this);

        usernameInput = (EditText) findViewById(R.id.login_username_edittext);
        codeInput = (EditText) findViewById(R.id.forget_password_code_edittext);
        passwordInput = (EditText) findViewById(R.id.forget_password_password_edittext);
        confirmPasswordInput = (EditText) findViewById(R.id.forget_password_password_confirm_edittext);

        // Prefills the username field with AppConfig.serverPath; the user can still edit it before
        // sending a code or submitting.
        usernameInput.setText(AppConfig.serverPath);

        // Requires at least two of three kinds (digits, letters, and the specials !@#$%^&_) and 5
        // to 16 characters drawn only from those sets. "abc12" matches, "abcde" has one kind and
        // fails, and "ab 12" fails on the space.
        String passwordRegex = "^(?:(?=.*?\\d)(?=.*?[A-Za-z])|(?=.*?\\d)(?=.*?[!@#$%^&_])|(?=.*?[A-Za-z])(?=.*?[!@#$%^&_]))[\\dA-Za-z!@#$%^&_]{5,16}$";
        passwordPattern = Pattern.compile(passwordRegex);

        // Letters, digits and underscore only, 1 to 16 characters.
        String usernameRegex = "^[a-zA-Z0-9_]{1,16}$";
        usernamePattern = Pattern.compile(usernameRegex);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, as Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        initFields();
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
        String errMsg;
        switch (v.getId()) {
        case R.id.forget_password_send_code_button:

            // Offline presses stop here with a plain toast, before the username is read.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                errMsg = getResources().getString(R.string.network_error);
                showToast(errMsg);
                return;
            }

            String username = usernameInput.getText().toString();
            // Only emptiness is checked before sending a code; the username pattern is applied on
            // submit.
            if (TextUtils.isEmpty(username)) {
                errMsg = "用户名不为空";
                showToast(errMsg);
                return;
            }

            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showAlways(this, getResources().getString(
                        R.string.network_error), R.drawable.error_sign_topleft);
            } else {
                // On success, a timer starts that runs 60 * 1000 ms with a 1000 ms interval, which
                // gives 60 ticks. Each press cancels mTimer and replaces it with a fresh timer.
                GatewayApi.getInstance(this).sendVerifyCode(2, "", username,
                        sendCodeHandler);

                // 开启倒计时
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = new VerifyCountDownTimer(this, 60 * 1000, 1000);
                mTimer.start();
            }
            break;
        case R.id.forget_password_submit_btn:

            String username1 = usernameInput.getText().toString();
            String code = codeInput.getText().toString();
            String password = passwordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText()
                    .toString();

            // Checks run in this order and stop at the first failure, so the user sees one message
            // at a time. The pattern checks come after the emptiness checks, so an empty field
            // never gets a format message.
            if (TextUtils.isEmpty(username1)) {
                errMsg = "用户名不为空";
                showToast(errMsg);
                return;
            }

            if (!usernamePattern.matcher(username1).matches()) {
                errMsg = "用户名必须在5-16位之间";
                showToast(errMsg);
                return;
            }

            if (TextUtils.isEmpty(code)) {
                errMsg = "验证码不为空";
                showToast(errMsg);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                errMsg = "密码不为空";
                showToast(errMsg);
                return;
            }

            if (TextUtils.isEmpty(confirmPassword)) {
                errMsg = "确认密码不为空";
                showToast(errMsg);
                return;
            }

            // Both fields must pass the pattern before equality is compared. With "abc12" and
            // "abc13", both pass the pattern and the mismatch message follows.
            if (!passwordPattern.matcher(password).matches()
                    || !passwordPattern.matcher(confirmPassword).matches()) {
                errMsg = "密码必须为字母、数字或者特殊字符中两种以上组合，且在5-16位之间";
                showToast(errMsg);
                return;
            }

            if (!password.equals(confirmPassword)) {
                errMsg = "两次密码不一致";
                showToast(errMsg);
                return;
            }

            // Loading is shown before the network check, so the offline branch has to hide it
            // again. When the request is sent, it stays visible until resetState is called.
            showLoading();
            if (NetworkUtil.isNetworkAvailable(this)) {
                UserApi.getInstance(this).forgetPwd(username1, password,
                        code, registerHandler);
            } else {
                errMsg = getResources().getString(R.string.network_error);
                showToast(errMsg);
                hideLoading();
            }
            break;
        // The back arrow closes the screen with the same fade pair LoginActivity uses to open it.
        case R.id.nav_left_imageview:
            finish();
            overridePendingTransition(R.anim.welcome_alpha_start,
                    R.anim.welcome_alpha_end);
            break;
        default:
            break;
        }
    }


    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the loading indicator shown by a submit; it is static so code holding the instance can
     * call it from outside.
     */
    public static void resetState(ForgetActivity activity) {
        activity.hideLoading();
    }


    /**
     * Returns null when no code has been requested yet.
     */
    public static VerifyCountDownTimer getCountDownTimer(ForgetActivity activity) {
        return activity.mTimer;
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not keep ticking against a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    public static Button getSendCodeButton(ForgetActivity activity) {
        return activity.sendCodeButton;
    }

    public static void showToast(ForgetActivity activity, String msg) {
        activity.showToast(msg);
    }

}

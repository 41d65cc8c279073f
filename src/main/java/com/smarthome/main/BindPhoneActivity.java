/*
 * Binds a phone number to the account in two steps: request an SMS verification code, then submit
 * the number with that code. Both steps check the network, that the number is not empty, and that
 * it matches phonePattern before calling GatewayApi. Replies arrive on main-looper handlers built
 * with this activity, which reach back in through the static accessors. Requesting a code also
 * starts a 60-second ResendCountDownTimer.
 */
package com.smarthome.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;

import java.util.regex.Pattern;

import unnamed.ActivityTracker;
import unnamed.BindResultHandler;
import unnamed.GatewayApi;
import unnamed.NetworkUtil;
import unnamed.ResendCountDownTimer;
import unnamed.SendCodeHandler;
import unnamed.ToastUtil;

/**
 * 说明：绑定手机号
 * 
 */
public class BindPhoneActivity extends BaseActivity implements OnClickListener {
    private Button codeButton, submitButton;
    private EditText phoneInput, codeInput;
    private TextView titleView;
    /**
     * Compiled in initViews, so it must run before any click is handled.
     */
    private Pattern phonePattern;
    private ResendCountDownTimer countDownTimer;
    /**
     * Receives the reply to sendVerifyCode.
     */
    private Handler sendCodeHandler = new SendCodeHandler(this, Looper.getMainLooper());
    /**
     * Receives the reply to bindPhone.
     */
    private Handler verifyHandler = new BindResultHandler(this, Looper.getMainLooper());

    private void initViews() {
        titleView = (Button) findViewById(R.id.title_btn);
        titleView = (TextView) findViewById(R.id.title_txt);
        titleView.setText(getResources().getString(R.string.bind_phone_title));
        findViewById(R.id.back_img).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.phone_edit);
        codeInput = (EditText) findViewById(R.id.code_edit);
        codeButton = (Button) findViewById(R.id.get_code_btn);
        codeButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.bind_submit_btn);
        submitButton.setOnClickListener(this);
        // Accepts 11 digits that start with 13x, 18x, or 15x where x is any digit except 4. For
        // example, "13812345678" matches, while "15412345678" and "1381234567" do not.
        phonePattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
    }

    public void showToast(String str) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, str, 0).show();
    }

    public static Button getCodeButton(BindPhoneActivity bindPhoneActivity) {
        return bindPhoneActivity.codeButton;
    }

    public static void showToast(BindPhoneActivity bindPhoneActivity, String str) {
        bindPhoneActivity.showToast(str);
    }

    public static void dismissLoading(BindPhoneActivity bindPhoneActivity) {
        bindPhoneActivity.hideLoading();
    }

    public void onClick(View v) {
        String mobile,code;
        switch (v.getId()) {
        case R.id.back_img: // 返回按钮
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            break;
        case R.id.get_code_btn: // 获取验证码
            // The code request checks the network before reading the fields, and again after
            // validating them.
            if (NetworkUtil.isConnected(this)) {
                mobile = phoneInput.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号不为空");
                } else if (!phonePattern.matcher(mobile).matches()) {
                    showToast("手机号输入有误");
                } else if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.showAlways(this, getResources().getString(R.string.net_error), R.drawable.toast_fail);
                } else {
                    // 获取验证码
                    GatewayApi.getInstance(this).sendVerifyCode(1, mobile, "", sendCodeHandler);
                    // Any running countdown is cancelled first, so only one timer ticks at a time.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // 60000 ms total with a tick every 1000 ms, which gives 60 one-second ticks.
                    countDownTimer = new ResendCountDownTimer(this, 60000L, 1000L);
                    countDownTimer.start();
                }
            } else {
                showToast(getResources().getString(R.string.net_error));
            }
            break;
        case R.id.bind_submit_btn: // 提交绑定
            if (NetworkUtil.isConnected(this)) {
                mobile = phoneInput.getText().toString();
                code = codeInput.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号不为空");
                } else if (!phonePattern.matcher(mobile).matches()) {
                    showToast("手机号输入有误");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("验证码不为空");
                } else {
                    // Loading is shown before the last network check; verifyHandler is the only
                    // path that hides it after a request is sent.
                    showLoading();
                    if (!NetworkUtil.isConnected(this)) {
                        ToastUtil.showAlways(this, getResources().getString(R.string.net_error), R.drawable.toast_fail);
                        hideLoading();
                    } else {
                        // 校验验证码
                        GatewayApi.getInstance(this).bindPhone(1, mobile, code, verifyHandler);
                    }
                }
            } else {
                showToast(getResources().getString(R.string.net_error));
            }
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.bind_phone_activity);
        initViews();
    }

    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }

    protected void onDestroy() {
        // The timer is stopped here so it does not keep ticking against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}

/*
 * Drives the resend countdown on the sign-up screen's send-code button. Each tick disables the
 * button and shows the seconds left, and finishing re-enables it with a retry label.
 */
package unnamed;

import android.os.CountDownTimer;

import com.smarthome.main.SignActivity;

/**
 * 短信验证码发送倒计时工具类
 */
public class SignCountDownTimer extends CountDownTimer {

    final SignActivity activity;

    public SignCountDownTimer(SignActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        SignActivity.getSendCodeButton(activity).setText(" 重新验证  ");
        SignActivity.getSendCodeButton(activity).setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SignActivity.getSendCodeButton(activity).setClickable(false);
        // Integer division truncates. For example, 59,999 ms left shows as 59s.
        SignActivity.getSendCodeButton(activity).setText(" 重新发送(" + millisUntilFinished / 1000 + "s) ");


    }

}

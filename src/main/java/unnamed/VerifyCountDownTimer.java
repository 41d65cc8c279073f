/*
 * Drives ForgetActivity's send-code button during a countdown: each tick disables it and shows the
 * remaining whole seconds, and finishing re-enables it with a resend label.
 */
package unnamed;

import android.os.CountDownTimer;

import com.smarthome.main.ForgetActivity;

/**
 *
 * 验证计时器
 */
public class VerifyCountDownTimer extends CountDownTimer {

    final ForgetActivity activity;

    public VerifyCountDownTimer(ForgetActivity forgetActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = forgetActivity;
    }

    @Override
    public void onFinish() {
        ForgetActivity.getSendCodeButton(activity).setText(" 重新验证  ");
        ForgetActivity.getSendCodeButton(activity).setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ForgetActivity.getSendCodeButton(activity).setClickable(false);
        // Integer division truncates, so 59,500 ms remaining shows 59s.
        ForgetActivity.getSendCodeButton(activity).setText(" 重新发送(" + millisUntilFinished / 1000 + "s) ");
    }
}

/*
 * Countdown for the resend-code button of BindPhoneActivity. Each tick disables the button and
 * shows the remaining seconds, and finishing re-enables it with retry text.
 */
package unnamed;

import android.os.CountDownTimer;

import com.smarthome.main.BindPhoneActivity;

public class ResendCountDownTimer extends CountDownTimer {
    final BindPhoneActivity activity;

    public ResendCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        BindPhoneActivity.getCodeButton(activity).setText(" 重新验证  ");
        BindPhoneActivity.getCodeButton(activity).setClickable(true);
    }

    @Override
    public void onTick(long l) {
        BindPhoneActivity.getCodeButton(activity).setClickable(false);
        // Integer division truncates, so 59,500 ms left shows as 59s.
        BindPhoneActivity.getCodeButton(activity).setText(" 重新发送(" + l / 1000 + "s) ");
    }
}

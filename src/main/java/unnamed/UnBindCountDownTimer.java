package unnamed;

import android.os.CountDownTimer;

import com.smarthome.main.UnBindPhoneActivity;

/**
 * Keeps the send-code button of the unbind screen disabled until the countdown ends.
 */
public class UnBindCountDownTimer extends CountDownTimer {
    final UnBindPhoneActivity activity;

    public UnBindCountDownTimer(UnBindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        UnBindPhoneActivity.getSendCodeButtonOf(activity).setText(" 重新验证  ");
        UnBindPhoneActivity.getSendCodeButtonOf(activity).setClickable(true);
    }

    @Override
    public void onTick(long l) {
        UnBindPhoneActivity.getSendCodeButtonOf(activity).setClickable(false);
        UnBindPhoneActivity.getSendCodeButtonOf(activity).setText(" 重新发送(" + l / 1000 + "s) ");
    }
}

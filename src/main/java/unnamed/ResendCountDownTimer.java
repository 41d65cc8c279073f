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
        // The button is enabled again only when the countdown ends.
        activity.getCodeButton().setText(" 重新验证  ");
        activity.getCodeButton().setClickable(true);
    }

    @Override
    public void onTick(long l) {
        activity.getCodeButton().setClickable(false);
        // l is the remaining time in milliseconds, so 59500 shows "59s" through integer division.
        activity.getCodeButton().setText(" 重新发送(" + l / 1000 + "s) ");
    }
}

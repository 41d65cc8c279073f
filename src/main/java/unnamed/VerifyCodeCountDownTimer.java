/*
 * Drives the verify-code button of PasswordManageActivity. Each tick keeps the button unclickable
 * and shows the whole seconds left. onFinish restores the retry text and makes the button
 * clickable again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.smarthome.main.PasswordManageActivity;

/**
 * 验证码倒计时
 */
public class VerifyCodeCountDownTimer extends CountDownTimer {
	final PasswordManageActivity activity;

	public VerifyCodeCountDownTimer(PasswordManageActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		PasswordManageActivity.getCodeButton(activity).setText(" 重新验证  ");
		PasswordManageActivity.getCodeButton(activity).setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		PasswordManageActivity.getCodeButton(activity).setClickable(false);
		// Integer division truncates, so 59,500 ms left shows as 59s.
		PasswordManageActivity.getCodeButton(activity).setText(" 重新发送(" + millisUntilFinished / 1000 + "s) ");
	}

	
}

/*
 * Reports the result of a verification-code request on the given looper. Code 10000 shows a short
 * success toast and leaves the countdown running; any other code stops the countdown and shows the
 * network-unavailable text for -1, otherwise the message in msg.obj or a generic failure text when
 * that is empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.ForgetActivity;

/**
 *
 * 发送验证码Handler
 */
public class ForgetVerifyHandler extends Handler {

    final ForgetActivity activity;

    public ForgetVerifyHandler(ForgetActivity forgetActivity, Looper mainLooper) {
        super(mainLooper);
        activity = forgetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {
            ToastUtil.show2(activity, activity.getResources().getString(R.string.info_send_verify_success), Toast.LENGTH_SHORT);
        } else {
            // On failure the timer is cancelled and the send button is restored now.
            ForgetActivity.getCountDownTimer(activity).cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called directly to give the
            // button back its resend label and make it clickable.
            ForgetActivity.getCountDownTimer(activity).onFinish();
            if ((-1) == what) {//网络异常
                ForgetActivity.showToast(activity, activity.getResources().getString(R.string.network_disable));
            } else {
                String message = (String) msg.obj;
                if (message == null || TextUtils.isEmpty(message)) {
                    ForgetActivity.showToast(activity, activity.getResources().getString(R.string.operate_failure));
                } else {
                    ForgetActivity.showToast(activity, message);
                }
            }
        }
    }
}

/*
 * Handles the result of sending a verification code. Code 10000 shows a code-sent toast and leaves
 * the countdown running. Any other code ends the countdown early, then shows a network-busy toast
 * for -1. For other codes it shows the error text in obj, or a generic auth error when that text
 * is null or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.SignActivity;

    /**
     * 验证码发送结果handler
     */
    public class SignHandler extends Handler {

        final SignActivity activity;

        public SignHandler(SignActivity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            int code = message.what;
            // 10000 is the success code, the same as in the other result handlers.
            if (10000 == code) {
                ToastUtil.show2(activity,activity.getResources().getString(R.string.code_sent),Toast.LENGTH_SHORT);

            } else {
                // On any failure the timer is cancelled and its onFinish is called directly. This
                // re-enables the send button right away.
                SignActivity.getCountDownTimer(activity).cancel();
                SignActivity.getCountDownTimer(activity).onFinish();

                if (-1 == code) {
                    SignActivity.showToastFor(activity, activity.getResources().getString(R.string.net_work_busy_string));
                } else {
                    // For failures other than -1, obj is expected to hold a String or null.
                    String error = (String) message.obj;
                    if (error != null && !TextUtils.isEmpty(error)) {
                        SignActivity.showToastFor(activity, error);
                    } else {
                        SignActivity.showToastFor(activity, activity.getResources().getString(R.string.auth_error_string));
                    }

                }
            }
        }
    }

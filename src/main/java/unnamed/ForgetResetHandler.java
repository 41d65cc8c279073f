/*
 * Turns the result of a password-reset request, delivered as a Message on the given looper, into
 * feedback on ForgetActivity. Code 10000 resets the form state, confirms success, sets
 * LAYOUT_STATE, stores a logged-out state, then opens LoginActivity and finishes with a slide
 * animation. Any other code resets state and shows the network-unavailable text for -1, otherwise
 * the message in msg.obj, or a generic failure text when that is null or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.ForgetActivity;
import com.smarthome.main.LoginActivity;

/**
 *
 * 密码重置Handler
 */
public class ForgetResetHandler extends Handler {

    final ForgetActivity activity;

    public ForgetResetHandler(ForgetActivity forgetActivity, Looper mainLooper) {
        super(mainLooper);
        activity = forgetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {//密码修改成功
            ForgetActivity.resetState(activity);
            ForgetActivity.showToast(activity, "密码修改成功");
            PrefsUtil.putBoolean(activity, "LAYOUT_STATE", true);
            UserInfoStore.saveLoginState(activity, false);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            activity.overridePendingTransition(R.anim.to_right_in, R.anim.to_right_out);
        } else {
            ForgetActivity.resetState(activity);
            if ((-1) == what) {//网络异常
                ForgetActivity.showToast(activity, activity.getResources().getString(R.string.network_disable));
            } else {
                // msg.obj must be a String or null here, or the cast throws.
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

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.UnBindPhoneActivity;

/**
 * Handles the result of the unbind request: on success the screen closes, on failure the code
 * input is cleared so the user can enter a new one.
 */
public class UnBindResultHandler extends Handler {
    final UnBindPhoneActivity activity;

    public UnBindResultHandler(UnBindPhoneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {// 解绑成功
            UnBindPhoneActivity.showToastFor(activity, "解绑成功");
            activity.finish();
            activity.overridePendingTransition(R.anim.login_return_in, R.anim.login_return_out);
        } else {
            UnBindPhoneActivity.getCodeInput(activity).setText("");
            if (what == -1) {
                UnBindPhoneActivity.showToastFor(activity, activity.getResources().getString(R.string.network_err));
            } else {
                String err = (String) msg.obj;
                if (!TextUtils.isEmpty(err)) {
                    UnBindPhoneActivity.showToastFor(activity, err);
                } else {
                    UnBindPhoneActivity.showToastFor(activity, activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
    }
}

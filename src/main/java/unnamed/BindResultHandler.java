/*
 * Handles the bind-phone request result for BindPhoneActivity on the given looper. Loading is
 * dismissed in both branches. Success shows a confirmation toast and closes the screen with a
 * slide animation, and failures show a toast chosen from the message code.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.BindPhoneActivity;

public class BindResultHandler extends Handler {
    final BindPhoneActivity activity;

    public BindResultHandler(BindPhoneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {// 绑定成功
            BindPhoneActivity.dismissLoading(activity);
            activity.showToast(activity.getResources().getString(R.string.bind_phone_number_success));
            activity.finish();
            // Called right after finish() so the closing transition uses these slide animations
            // instead of the default one.
            activity.overridePendingTransition(R.anim.slide_from_right_out, R.anim.slide_to_right_out);
        } else {
            BindPhoneActivity.dismissLoading(activity);
            if (what == -1) {
                activity.showToast(activity.getResources().getString(R.string.network_err));
            } else {
                // The server's error text travels in msg.obj; null or empty text falls back to the
                // app_load_error string.
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    activity.showToast(err);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.UnBindPhoneActivity;

/**
 * Handles the result of sending the unbind verification code: a toast either way.
 */
public class UnBindCodeHandler extends Handler {
    final UnBindPhoneActivity activity;

    public UnBindCodeHandler(UnBindPhoneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {// 发送成功
            UnBindPhoneActivity.showToastFor(activity, activity.getResources().getString(R.string.send_code_success));
        } else if (what == -1) {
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

/*
 * Handles error results for remote-control requests on the given looper. Code -20017 opens the
 * login-expired dialog with msg.obj as its text, and codes other than 10000 show a toast: the
 * network-unavailable text for -1, else the message in msg.obj or a generic failure text. The
 * shared dialog is dismissed after every code.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomRemoterActivity;

/**
 *
 * 错误回调Handler
 */
public class RemoterErrorHandler extends Handler {

    final CustomRemoterActivity activity;

    public RemoterErrorHandler(CustomRemoterActivity customRemoterActivity, Looper mainLooper) {
        super(mainLooper);
        activity = customRemoterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // Success needs no UI work; only the final dismissal applies.
        if (10000 == what) {

        } else if (-20017 == what) {
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {
            DialogUtil.dismissDialog();
            if ((-1) == what) {
                ToastUtil.show3(activity, activity.getResources().getString(
                        R.string.network_disable));
            } else {
                String message = (String) msg.obj;
                if (message == null || TextUtils.isEmpty(message)) {
                    ToastUtil.show3(activity, activity.getResources().getString(
                            R.string.operate_failure));
                } else {
                    ToastUtil.show3(activity, "" + message);
                }
            }
        }
        DialogUtil.dismissDialog();
    }
}

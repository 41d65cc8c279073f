/*
 * Handles the result of a key synchronisation on the given looper and closes the activity's
 * progress indicator after every code. Success (10000) makes no visible change apart from that
 * closing; -20017 opens the login-expired dialog; any other code calls the activity's sync-failure
 * hook, then shows the network-unavailable text for -1, or msg.obj, or a generic failure text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomRemoterActivity;

import java.util.ArrayList;

/**
 *
 * 同步回调Handler
 */
public class RemoterSyncHandler extends Handler {

    final CustomRemoterActivity activity;

    public RemoterSyncHandler(CustomRemoterActivity customRemoterActivity, Looper mainLooper) {
        super(mainLooper);
        activity = customRemoterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {
            ArrayList<KeyInfo> mList = (ArrayList<KeyInfo>) msg.obj;
        } else if (-20017 == what) {
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {
            // The failure hook runs before the toast for both network and server errors.
            CustomRemoterActivity.onSyncFailed(activity);
            if ((-1) == what) {
                ToastUtil.show3(activity, activity.getResources().getString(
                        R.string.network_disable));
                CustomRemoterActivity.dismissProgress(activity);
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
        CustomRemoterActivity.dismissProgress(activity);
    }
}

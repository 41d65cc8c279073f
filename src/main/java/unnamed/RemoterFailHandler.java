/*
 * Shows the outcome of a remote-control operation on the given looper and closes the activity's
 * progress indicator at the end of every code. 10000 adds nothing, -20017 opens the login-expired
 * dialog with msg.obj, -1 shows the network-unavailable toast, and any other code shows msg.obj or
 * a generic failure text if it is null or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomRemoterActivity;

public class RemoterFailHandler extends Handler {

    final CustomRemoterActivity activity;

    public RemoterFailHandler(CustomRemoterActivity mrfHandler, Looper looper) {
        super(looper);
        activity = mrfHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {

        } else if (-20017 == what) {
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else if ((-1) == what) {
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
        CustomRemoterActivity.dismissProgress(activity);
    }
}

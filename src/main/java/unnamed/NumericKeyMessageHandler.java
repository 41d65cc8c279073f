/*
 * Handles replies to NumericKeyActivity requests whose success changes nothing on screen: 10000
 * does nothing, and -20017 opens the login-expired dialog. Any other code shows the
 * network-unavailable tip for -1, else the reply text, else the network-error tip. The shared
 * DialogUtil dialog is dismissed at the end of every message.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.NumericKeyActivity;

public class NumericKeyMessageHandler extends Handler {
    final NumericKeyActivity activity;

    public NumericKeyMessageHandler(NumericKeyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                break;
            case -20017:
                String info = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(activity, info);
                break;
            default:
                DialogUtil.dismissDialog();
                if (msg.what == -1) {
                    ToastUtil.show3(activity, activity.getResources().getString(R.string.tip_network_unavailable));
                } else {
                    String str = (String) msg.obj;
                    if (str != null && !TextUtils.isEmpty(str)) {
                        ToastUtil.show3(activity, "" + str);
                    } else {
                        ToastUtil.show3(activity, activity.getResources().getString(R.string.tip_network_error));
                    }
                }
                break;
        }
        // Runs for every code, so a progress dialog left open by the request is closed on success
        // too. In the default branch dismissDialog is called twice.
        DialogUtil.dismissDialog();
    }
}

/*
 * Receives a key-list reply for NumericKeyActivity. On 10000 it only stores the list with
 * setKeyList and leaves the grid items untouched. -20017 opens the login-expired dialog. Other
 * codes show, through ToastUtil.show3, the network-unavailable tip for -1, else the reply text,
 * else the network-error tip.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.NumericKeyActivity;

import java.util.ArrayList;

public class NumericKeyLoadHandler extends Handler {
    final NumericKeyActivity activity;

    public NumericKeyLoadHandler(NumericKeyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                ArrayList<KeyInfo> keysTmp = (ArrayList<KeyInfo>) msg.obj;
                NumericKeyActivity.setKeyList(activity, keysTmp);
                break;
            case -20017:
                String info = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(activity, info);
                break;
            default:
                NumericKeyActivity.stopLoading(activity);
                if (msg.what == -1) {
                    ToastUtil.show3(activity, activity.getResources().getString(R.string.tip_network_unavailable));
                    NumericKeyActivity.stopLoading(activity);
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
        // stopLoading is reached after every branch, including 10000 and -20017, so loading ends
        // whatever the reply. The calls in the default branch repeat it.
        NumericKeyActivity.stopLoading(activity);
    }
}

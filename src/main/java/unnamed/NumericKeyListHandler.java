/*
 * Turns a key-list reply into the numeric keypad's grid items on the main thread. On 10000 it
 * stores the list with setKeyList, rebuilds getKeyItems from it and notifies the adapter. -20017
 * opens the login-expired dialog. Any other code stops loading and shows a toast: the
 * network-unavailable tip for -1, else the reply text, else the network-error tip.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.NumericKeyActivity;

import java.util.ArrayList;

public class NumericKeyListHandler extends Handler {
    final NumericKeyActivity activity;

    public NumericKeyListHandler(NumericKeyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Slots for the three extra keys appended after the range 18 to 26. Each one stays a blank
        // KeyInfo when the list has no key with that number.
        KeyInfo key5 = null;
        KeyInfo key17 = null;
        KeyInfo key16 = null;

        super.handleMessage(msg);

        switch (msg.what) {
            case 10000:
                NumericKeyActivity.stopLoading(activity);
                // Clearing first keeps repeated replies from duplicating cells. getKeyItems must
                // be non-null at this point.
                NumericKeyActivity.getKeyItems(activity).clear();
                NumericKeyActivity.setKeyList(activity, (ArrayList<KeyInfo>) msg.obj);
                if (NumericKeyActivity.getKeyList(activity) != null && NumericKeyActivity.getKeyList(activity).size() > 0) {
                    key5 = new KeyInfo();
                    key17 = new KeyInfo();
                    key16 = new KeyInfo();
                    for (int i = 0; i < NumericKeyActivity.getKeyList(activity).size(); i++) {
                        int keyNum = ((KeyInfo) NumericKeyActivity.getKeyList(activity).get(i)).getKeyNum();
                        // Key numbers 18 to 26 enter the grid in list order, while 17, 5 and 16
                        // are held back. Example: numbers 18 through 26 plus 5, 16 and 17 yield
                        // twelve cells: the nine keys, then 5, 17 and 16.
                        if (18 <= keyNum && keyNum <= 26) {
                            NumericKeyActivity.getKeyItems(activity).add((KeyInfo) NumericKeyActivity.getKeyList(activity).get(i));
                        } else if (17 == keyNum) {
                            key17 = (KeyInfo) NumericKeyActivity.getKeyList(activity).get(i);
                        } else if (5 == keyNum) {
                            key5 = (KeyInfo) NumericKeyActivity.getKeyList(activity).get(i);
                        } else if (16 == keyNum) {
                            key16 = (KeyInfo) NumericKeyActivity.getKeyList(activity).get(i);
                        }
                    }
                    // Whenever the list is non-empty, these three are appended in the order 5, 17,
                    // 16. Keys with any other number are dropped.
                    NumericKeyActivity.getKeyItems(activity).add(key5);
                    NumericKeyActivity.getKeyItems(activity).add(key17);
                    NumericKeyActivity.getKeyItems(activity).add(key16);
                }
                // This also runs when the reply list is null or empty, so the grid then shows the
                // cleared, empty item list.
                NumericKeyActivity.getKeyAdapter(activity).notifyDataSetChanged();
                break;
            case -20017:
                String info = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(activity, info);
                break;
            default:
                NumericKeyActivity.stopLoading(activity);
                if (msg.what == -1) {
                    NumericKeyActivity.showToast(activity, activity.getResources().getString(R.string.tip_network_unavailable));
                } else {
                    String str = (String) msg.obj;
                    if (str != null && !TextUtils.isEmpty(str)) {
                        NumericKeyActivity.showToast(activity, str);
                    } else {
                        NumericKeyActivity.showToast(activity, activity.getResources().getString(R.string.tip_network_error));
                    }
                }
                break;
        }
    }
}

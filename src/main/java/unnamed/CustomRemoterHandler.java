/*
 * Handles the reply to a request, on the looper it is given. When the reply's what is 10000, it
 * dismisses the dialog and passes the held key, the activity's key list and its remoter id to
 * CustomRemoterActivity.addKey. Any other code shows msg.obj as a toast, or the network-error tip
 * when that text is empty. Every UI call reaches the activity through
 * parent.owner.listener.activity.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomRemoterActivity;

class CustomRemoterHandler extends Handler {
    final DeleteConfirmListener parent;
    private final MessageDialog dialog;
    private final KeyInfo key;

    CustomRemoterHandler(DeleteConfirmListener parent, Looper looper, MessageDialog dialog, KeyInfo key) {
        super(looper);
        this.parent = parent;
        this.dialog = dialog;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10000) {
            dialog.dismiss();
            CustomRemoterActivity.addKey(parent.owner.listener.activity, key, CustomRemoterActivity.getKeys(parent.owner.listener.activity), CustomRemoterActivity.getRemoterId(parent.owner.listener.activity));
        } else {
            // For any code other than 10000, msg.obj is cast to String, so a non-String payload
            // throws ClassCastException here.
            String str = (String) msg.obj;
            if (TextUtils.isEmpty(str)) {
                ToastUtil.showAlways(parent.owner.listener.activity.getApplicationContext(), parent.owner.listener.activity.getResources().getString(R.string.tip_network_error), R.drawable.toastbg);
            } else {
                ToastUtil.showAlways(parent.owner.listener.activity.getApplicationContext(), str, R.drawable.toastbg);
            }
        }
    }
}

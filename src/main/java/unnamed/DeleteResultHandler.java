/*
 * Applies a delete-remoter reply on the main thread. On 10000 it dismisses the confirm dialog,
 * removes the remoter from RemoterActivity's item list and sends a broadcast with the gate_chage
 * action. Any other code shows msg.obj as a toast, or the network-error tip when that text is
 * empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.RemoterActivity;

class DeleteResultHandler extends Handler {
    final DeleteConfirmClickListener parent;
    private final MessageDialog dialog;
    private final RemoterInfo remoter;

    DeleteResultHandler(DeleteConfirmClickListener parent, Looper looper, MessageDialog dialog, RemoterInfo remoter) {
        super(looper);
        this.parent = parent;
        this.dialog = dialog;
        this.remoter = remoter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10000) {
            dialog.dismiss();
            // parent.parent.parent walks DeleteConfirmClickListener, then
            // RemoterDeleteClickListener, then RemoterItemLongClickListener to reach the
            // RemoterActivity whose items are changed.
            RemoterActivity.removeItems(parent.parent.parent.activity, remoter, RemoterActivity.getItems(parent.parent.parent.activity));
            Intent intent = new Intent();
            intent.setAction("com.smarthome.main.MainActivity.gate_chage");
            parent.parent.parent.activity.sendBroadcast(intent);
        } else {
            String str = (String) msg.obj;
            if (TextUtils.isEmpty(str)) {
                ToastUtil.showAlways(parent.parent.parent.activity.getApplicationContext(), parent.parent.parent.activity.getResources().getString(R.string.tip_network_error), R.drawable.toastbg);
            } else {
                ToastUtil.showAlways(parent.parent.parent.activity.getApplicationContext(), str, R.drawable.toastbg);
            }
        }
    }
}

/*
 * Applies a rename reply on the main thread. On 10000 it closes the rename dialog, writes the new
 * name into each RemoterActivity item whose remoter id matches, refreshes the grid adapter and
 * toasts the renamed tip. Otherwise the dialog stays open and the reply text, or the network-error
 * tip, is toasted.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.RemoterActivity;

import java.util.ArrayList;

class RenameResultHandler extends Handler {
    final RenameConfirmClickListener parent;
    private final EditTextDialog dialog;
    private final int id;
    private final String name;

    RenameResultHandler(RenameConfirmClickListener parent, Looper looper, EditTextDialog dialog, int id, String name) {
        super(looper);
        this.parent = parent;
        this.dialog = dialog;
        this.id = id;
        this.name = name;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10000) {
            dialog.dismiss();
            // parent.parent.parent leads through RemoterRenameClickListener and
            // RemoterItemLongClickListener to the RemoterActivity.
            if ((RemoterActivity.getItems(parent.parent.parent.activity) != null) && (RemoterActivity.getItems(parent.parent.parent.activity).size() > 0)) {
                // The name is changed in place and no item is added or removed during the loop.
                // The adapter shares this list, so it shows the new name after
                // notifyDataSetChanged.
                for (RemoterInfo remoter : (ArrayList<RemoterInfo>) RemoterActivity.getItems(parent.parent.parent.activity)) {
                    if (id == remoter.getRemoterId()) {
                        remoter.setRemoterName(name);
                        RemoterActivity.getRemoterAdapter(parent.parent.parent.activity).notifyDataSetChanged();
                    }
                }
            }
            // The success toast appears even when no item matched the id.
            ToastUtil.show2(parent.parent.parent.activity, parent.parent.parent.activity.getResources().getString(R.string.tip_renameed), 0);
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

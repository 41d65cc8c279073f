/*
 * Confirm action of the rename dialog. Non-empty input goes to DeviceApi.renameRemote, with a
 * RenameResultHandler on the main looper taking the reply. Empty input shows the remoter-name tip
 * inside the dialog and sends nothing.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

class RenameConfirmClickListener implements View.OnClickListener {
    final RemoterRenameClickListener parent;
    private final EditTextDialog dialog;
    private final int id;

    RenameConfirmClickListener(RemoterRenameClickListener parent, EditTextDialog dialog, int id) {
        this.parent = parent;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        String name = dialog.getInput();
        if (!TextUtils.isEmpty(name)) {
            // The dialog stays open here; RenameResultHandler dismisses it only after a 10000
            // reply.
            DeviceApi.getInstance(parent.parent.activity).renameRemote(id, name, new RenameResultHandler(this, Looper.getMainLooper(), dialog, id, name));
        } else {
            dialog.showError(parent.parent.activity.getResources().getString(R.string.tip_remoter_name));
        }
    }
}

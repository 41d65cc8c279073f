/*
 * On a long press of a remoter cell, opens the rename/delete dialog. Its two options are wired to
 * RemoterRenameClickListener and RemoterDeleteClickListener, each given the remoter and its id.
 * The type-99 add entry is ignored, and users whose AppConfig.logLevel is not 1 get a
 * no-permission toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.RemoterActivity;

public class RemoterItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RemoterActivity activity;

    public RemoterItemLongClickListener(RemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        RemoterInfo info = (RemoterInfo) RemoterActivity.getItems(activity).get(pos);
        if (99 != info.getType()) {
            int remoterId = info.getRemoterId();
            if (AppConfig.logLevel == 1) {
                RenameDeleteDialog dialog = new RenameDeleteDialog(activity);
                dialog.show();
                dialog.setRenameListener(new RemoterRenameClickListener(this, dialog, info, remoterId));
                dialog.setDeleteListener(new RemoterDeleteClickListener(this, dialog, remoterId, info));
            } else {
                RemoterActivity.showToast(activity, activity.getResources().getString(R.string.tip_not_permission));
            }
        }
        // Returns true in every case, so a long press never also fires the item click that opens
        // the remoter.
        return true;
    }
}

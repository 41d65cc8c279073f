/*
 * Delete option of the rename/delete dialog. It closes that dialog and opens a MessageDialog with
 * the delete-remoter tip. The MessageDialog's confirm action is a DeleteConfirmClickListener
 * carrying the remoter's id and object.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class RemoterDeleteClickListener implements View.OnClickListener {
    final RemoterItemLongClickListener parent;
    private final RenameDeleteDialog dialog;
    private final int id;
    private final RemoterInfo remoter;

    RemoterDeleteClickListener(RemoterItemLongClickListener parent, RenameDeleteDialog dialog, int id, RemoterInfo remoter) {
        this.parent = parent;
        this.dialog = dialog;
        this.id = id;
        this.remoter = remoter;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageDialog messageDialog = new MessageDialog(parent.activity);
        // The dialog is shown first; its message and confirm listener are then set on the dialog
        // that is already visible.
        messageDialog.show();
        messageDialog.setMessage(parent.activity.getResources().getString(R.string.tip_delete_remoter));
        messageDialog.setConfirmListener(new DeleteConfirmClickListener(this, messageDialog, id, remoter));
    }
}

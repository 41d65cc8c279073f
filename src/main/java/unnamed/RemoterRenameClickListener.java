/*
 * Rename option of the rename/delete dialog. It closes that dialog and opens an EditTextDialog
 * prefilled with the remoter's current name. The new dialog's confirm action is a
 * RenameConfirmClickListener for the same remoter id.
 */
package unnamed;

import android.view.View;

class RemoterRenameClickListener implements View.OnClickListener {
    final RemoterItemLongClickListener parent;
    private final RenameDeleteDialog dialog;
    private final RemoterInfo remoter;
    private final int id;

    RemoterRenameClickListener(RemoterItemLongClickListener parent, RenameDeleteDialog dialog, RemoterInfo remoter, int id) {
        this.parent = parent;
        this.dialog = dialog;
        this.remoter = remoter;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EditTextDialog renameDialog = new EditTextDialog(parent.activity);
        renameDialog.setInitialText(remoter.getRemoterName());
        renameDialog.show();
        renameDialog.setConfirmListener(new RenameConfirmClickListener(this, renameDialog, id));
    }
}

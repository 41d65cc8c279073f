/*
 * Handles the rename choice in a room's long-press dialog: it closes that dialog and opens an
 * EditTextDialog prefilled with the room's current group name.
 */
package unnamed;

import android.view.View;

class EditNameClickListener implements View.OnClickListener {
    final ItemLongClickListener outer;
    private final RenameDeleteDialog dialog;
    private final Room item;

    EditNameClickListener(ItemLongClickListener outer, RenameDeleteDialog dialog, Room item) {
        this.outer = outer;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        EditTextDialog editDialog = new EditTextDialog(this.outer.activity);
        editDialog.setInitialText(this.item.getGrpName());
        editDialog.show();
        // The confirm listener is attached after show() and receives both the editor and the same
        // room.
        editDialog.setConfirmListener(new RenameDialogClickListener(this, editDialog, this.item));
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

/**
 * Delete option of the long-press menu. It closes the menu and opens a confirmation dialog.
 */
class RoomDeleteClickListener implements View.OnClickListener {
    final ItemLongClickListener outer;
    private final RenameDeleteDialog dialog;
    private final Room item;

    RoomDeleteClickListener(ItemLongClickListener outer, RenameDeleteDialog dialog, Room item) {
        this.outer = outer;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageDialog deleteDialog = new MessageDialog(outer.activity);
        deleteDialog.show();
        deleteDialog.setMessage(outer.activity.getResources().getString(R.string.s_delete_scene_confirm));
        // The group is deleted only from the confirm button. Closing the menu alone changes
        // nothing.
        deleteDialog.setConfirmListener(new DeleteDeviceClickListener(this,deleteDialog,item));
    }
}

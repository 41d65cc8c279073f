/*
 * Rename choice of the RenameDeleteDialog. It closes that dialog and opens an EditTextDialog
 * prefilled with the item's current channel name. A RemoteRenameConfirmClickListener carrying the
 * channel ID, the adapter and the list index is attached to it.
 */
package unnamed;

import android.view.View;

class RenameOptionClickListener implements View.OnClickListener {
    final DeviceLongClickListener outer;
    private final RenameDeleteDialog dialog;
    private final DeviceInfo item;
    private final int position;
    private final TextListAdapter adapter;
    private final int index;

    RenameOptionClickListener(DeviceLongClickListener deviceLongClickListener, RenameDeleteDialog dialog, DeviceInfo item, int channelId, TextListAdapter adapter, int position) {
        this.outer = deviceLongClickListener;
        this.dialog = dialog;
        this.item = item;
        // As in DeleteOptionClickListener, position holds the channel ID and index holds the list
        // position.
        this.position = channelId;
        this.adapter = adapter;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EditTextDialog editDialog = new EditTextDialog(outer.activity);
        editDialog.setInitialText(item.getChannelName());
        editDialog.show();
        editDialog.setConfirmListener(new RemoteRenameConfirmClickListener(this, editDialog, position, adapter, index));
    }
}

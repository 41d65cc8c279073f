/*
 * Delete choice of the RenameDeleteDialog opened on long press. It closes that dialog and opens a
 * MessageDialog asking for confirmation. The confirm button gets a DeleteRequestClickListener that
 * carries the channel ID, the adapter and the list index.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class DeleteOptionClickListener implements View.OnClickListener {
    final DeviceLongClickListener outer;
    private final RenameDeleteDialog dialog;
    private final int position;
    private final TextListAdapter adapter;
    private final int index;

    DeleteOptionClickListener(DeviceLongClickListener deviceLongClickListener, RenameDeleteDialog dialog, int channelId, TextListAdapter adapter, int position) {
        this.outer =deviceLongClickListener;
        this.dialog = dialog;
        // The field named position holds the channel ID passed in, while index holds the list
        // position; DeleteRequestClickListener receives them in that order.
        this.position = channelId;
        this.adapter = adapter;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageDialog messageDialog = new MessageDialog(outer.activity);
        messageDialog.show();
        messageDialog.setMessage(outer.activity.getResources().getString(R.string.s_infrared_delete_confirm));
        messageDialog.setConfirmListener(new DeleteRequestClickListener(this, messageDialog, position, adapter, index));
    }
}

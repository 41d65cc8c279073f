/*
 * Confirm button of the room delete dialog. It dismisses the dialog, starts the refresh spinner
 * and sends deleteGroup for the room's group ID. A RoomDeleteResultHandler on the main looper gets
 * the result together with the same dialog.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

class DeleteDeviceClickListener implements View.OnClickListener {
    final RoomDeleteClickListener outer;
    private final MessageDialog dialog;
    private final Room item;

    DeleteDeviceClickListener(RoomDeleteClickListener outer, MessageDialog deleteDialog, Room item) {
        this.outer = outer;
        this.dialog = deleteDialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // RoomDeleteResultHandler stops this spinner on either outcome.
        MyHomeUpdateActivity.getRefreshLayout(outer.outer.activity).setRefreshing(true);
        GatewayApi.getInstance(outer.outer.activity).deleteGroup(item.getGrpId(), new RoomDeleteResultHandler(this, Looper.getMainLooper(), dialog));
    }
}

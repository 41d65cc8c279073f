package unnamed;

import android.content.DialogInterface;

/**
 * Closes the delete confirmation dialog without sending a request.
 */
class GatewayDeleteDismissListener implements DialogInterface.OnClickListener {
    final DeviceActionHandler owner;
    GatewayDeleteDismissListener(DeviceActionHandler owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Serves as the cancel action of the rename dialog that DeviceActionHandler builds, and only
 * dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeviceActionHandler owner;
    CancelClickListener(DeviceActionHandler owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the camera name dialog; it only closes the dialog.
 */
class ManualCameraNameDismissListener implements DialogInterface.OnClickListener {
    final ManualDeviceIdClickListener outer;

    ManualCameraNameDismissListener(ManualDeviceIdClickListener parent) {
        this.outer = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

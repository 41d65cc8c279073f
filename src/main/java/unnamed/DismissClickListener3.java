package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the camera name dialog; it only closes the dialog.
 */
class DismissClickListener3 implements DialogInterface.OnClickListener {
    final ManualDeviceIdClickListener outer;

    DismissClickListener3(ManualDeviceIdClickListener parent) {
        this.outer = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

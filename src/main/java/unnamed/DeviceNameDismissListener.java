package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button. It closes the dialog and changes nothing else.
 */
class DeviceNameDismissListener implements DialogInterface.OnClickListener {
    final DevTypeHandler outer;

    DeviceNameDismissListener(DevTypeHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

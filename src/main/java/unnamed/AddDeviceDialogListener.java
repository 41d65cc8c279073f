/*
 * Handles the positive button of the dialog shown for a non-device entry. It dismisses that dialog
 * and opens a device-ID input dialog for the same room index. That dialog's positive button starts
 * QR scanning and its negative button submits a typed ID.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

class AddDeviceDialogListener implements DialogInterface.OnClickListener {
    final RoomDeviceItemClickListener outer;
    private final int roomIndex;

    AddDeviceDialogListener(RoomDeviceItemClickListener roomDeviceItemClickListener, int roomIndex) {
        this.outer = roomDeviceItemClickListener;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The builder is stored on the activity because ManualDeviceIdClickListener later reads
        // the typed ID back through getFirstHelper. The listeners are attached after create().
        MyHomeUpdateActivity.setFirstHelper(outer.activity, new DeviceIdInputDialogBuilder(outer.activity));
        Dialog inputDialog = MyHomeUpdateActivity.getFirstHelper(outer.activity).create();
        MyHomeUpdateActivity.getFirstHelper(outer.activity).setPositiveListener(new ScanQrClickListener(this));
        MyHomeUpdateActivity.getFirstHelper(outer.activity).setNegativeListener(new ManualDeviceIdClickListener(this, roomIndex));
        inputDialog.show();
    }
}

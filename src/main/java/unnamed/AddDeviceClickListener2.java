package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

class AddDeviceClickListener2 implements DialogInterface.OnClickListener {
    final DeviceItemClickListener2 outer;
    private final int position;

    AddDeviceClickListener2(DeviceItemClickListener2 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes this dialog first; a new input dialog builder then becomes the activity's room
        // handler.
        dialogInterface.dismiss();
        MyHomeActivity.setRoomHandler(outer.activity, new InputDialogBuilder2(outer.activity));
        final Dialog dialog = MyHomeActivity.getRoomHandler(outer.activity).create();
        // Positive starts a QR scan; negative confirms a typed devId, read back through
        // getRoomHandler.
        MyHomeActivity.getRoomHandler(outer.activity).setPositiveListener(new ScanQrClickListener2(this));
        MyHomeActivity.getRoomHandler(outer.activity).setNegativeListener(
                new DevIdConfirmListener2(this, position));
        dialog.show();
    }

}

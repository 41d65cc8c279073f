package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

class AddDeviceChoiceClickListener implements DialogInterface.OnClickListener {
    final MyHomeDeviceItemClickListener outer;
    private final int position;

    AddDeviceChoiceClickListener(MyHomeDeviceItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes this dialog first; a new input dialog builder then becomes the activity's room
        // handler.
        dialogInterface.dismiss();
        MyHomeActivity.setRoomHandler(outer.activity, new DeviceIdInputDialogBuilder(outer.activity));
        final Dialog dialog = MyHomeActivity.getRoomHandler(outer.activity).create();
        // Positive starts a QR scan; negative confirms a typed devId, read back through
        // getRoomHandler.
        MyHomeActivity.getRoomHandler(outer.activity).setPositiveListener(new AddDeviceScanQrClickListener(this));
        MyHomeActivity.getRoomHandler(outer.activity).setNegativeListener(
                new MyHomeDevIdConfirmListener(this, position));
        dialog.show();
    }

}

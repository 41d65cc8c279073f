/*
 * Cancel button of the device-naming dialog: it closes the dialog and reloads the activity's
 * rooms.
 */
package unnamed;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

class RefreshOnDismissListener implements DialogInterface.OnClickListener {
    final AddDeviceClickListener outerListener;

    RefreshOnDismissListener(AddDeviceClickListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
        MyHomeActivity.reloadRooms(outerListener.activity);
    }
}

/*
 * Positive button of the device-ID input dialog. It starts CaptureActivity for a result with
 * request code 2 and plays the down_to_up enter animation. The input dialog is not dismissed here,
 * and the scan result returns through the activity's onActivityResult.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.scan.CaptureActivity;

class ScanQrClickListener implements DialogInterface.OnClickListener {
    final AddDeviceDialogListener outer;

    ScanQrClickListener(AddDeviceDialogListener addDeviceDialogListener) {
        this.outer = addDeviceDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(outer.outer.activity, CaptureActivity.class);
        outer.outer.activity.startActivityForResult(intent, 2);
        outer.outer.activity.overridePendingTransition(R.anim.down_to_up, R.anim.stay);
    }
}

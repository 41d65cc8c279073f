/*
 * Positive button of the device-id input dialog. It starts CaptureActivity from
 * MyHomeUpdateActivity for a result with request code 5, so the result returns through the
 * activity's onActivityResult. It also plays the slide transition.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.scan.CaptureActivity;

class ScanCaptureListener implements DialogInterface.OnClickListener {
	final ScanDeviceClickListener parentListener;
	
	ScanCaptureListener(ScanDeviceClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int arg1) {
		Intent scanIntent = new Intent(parentListener.parentHandler.activity, CaptureActivity.class);
		parentListener.parentHandler.activity.startActivityForResult(scanIntent, 5);
		parentListener.parentHandler.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}
}

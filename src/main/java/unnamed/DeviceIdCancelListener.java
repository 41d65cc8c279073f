/*
 * Negative button of the camera-name dialog that DeviceIdConfirmListener builds; it only dismisses
 * that dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DeviceIdCancelListener implements DialogInterface.OnClickListener {
	final DeviceIdConfirmListener parentListener;

	DeviceIdCancelListener(DeviceIdConfirmListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

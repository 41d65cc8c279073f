/*
 * Confirm button of the addControler dialog, which appears when a search finds no device. It
 * closes that dialog and sets a new DeviceIdInputDialogBuilder as the activity's second helper. It
 * then builds the input dialog, sends the positive button to scanning and the negative button to
 * manual id entry with the saved position.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

class ScanDeviceClickListener implements View.OnClickListener {
	final DeviceSearchResultHandler parentHandler;
	private final MessageDialog loadingDialog;
	private final int position;
	
	ScanDeviceClickListener(DeviceSearchResultHandler parentHandler,
			MessageDialog loadingDialog, int position) {
		this.parentHandler = parentHandler;
		this.loadingDialog = loadingDialog;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		loadingDialog.dismiss();
		
		// The helper must be set first, because DeviceIdConfirmListener later reads the typed id
		// back through getSecondHelper.
		MyHomeUpdateActivity.setSecondHelper(parentHandler.activity, new DeviceIdInputDialogBuilder(parentHandler.activity));
		Dialog secondDialog = MyHomeUpdateActivity.getSecondHelper(parentHandler.activity).create();
		MyHomeUpdateActivity.getSecondHelper(parentHandler.activity).setPositiveListener(new ScanCaptureListener(this));
		MyHomeUpdateActivity.getSecondHelper(parentHandler.activity).setNegativeListener(new DeviceIdConfirmListener(this, position));
		secondDialog.show();
	}
}

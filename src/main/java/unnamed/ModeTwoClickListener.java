/*
 * Sets the device's channel status to 2 and sends an on/off request through GwApiClient, with the
 * dialog's handler taking the reply. Then it closes the popup.
 */
package unnamed;

import android.view.View;

class ModeTwoClickListener implements View.OnClickListener {
	final GridMenuDialog dialog;
	private final DeviceInfo item;

	ModeTwoClickListener(GridMenuDialog dialog, DeviceInfo item) {
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View view) {
		this.item.setChannelStatus(2);
		GwApiClient.getInstance(this.dialog.context).setDevOnOff(this.item, 0, this.dialog.handler);
		this.dialog.popupWindow.dismiss();
	}
}

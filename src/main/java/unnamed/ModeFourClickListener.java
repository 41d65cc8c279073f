/*
 * Sets the device's channel status to 4 and sends a pause request through GatewayApi, with the
 * dialog's handler taking the reply. Then it closes the popup.
 */
package unnamed;

import android.view.View;

class ModeFourClickListener implements View.OnClickListener {
	final GridMenuDialog dialog;
	private final DeviceInfo item;

	ModeFourClickListener(GridMenuDialog dialog, DeviceInfo item) {
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View view) {
		this.item.setChannelStatus(4);
		GatewayApi.getInstance(this.dialog.context).pauseCurtain(this.item, 0, this.dialog.handler);
		this.dialog.popupWindow.dismiss();
	}
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

/**
 * Shows the curtain popup for type 4 devices, otherwise toggles the device on or off
 * 
 */
class GridMenuDeviceClickListener implements View.OnClickListener {
	final MenuGridAdapter adapter;
	private final int position;

	GridMenuDeviceClickListener(MenuGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		DeviceInfo device = (DeviceInfo) this.adapter.dialog.items.get(this.position);
		// Only type 4 opens the popup. The popup is shown at gravity 80 (Gravity.BOTTOM) over the
		// clicked view.
		if ((device != null) && (4 == device.getType())) {
			this.adapter.dialog.toggleMenu((DeviceInfo) this.adapter.dialog.items.get(this.position));
			this.adapter.dialog.popupWindow.setAnimationStyle(R.style.AnimationPreview);
			this.adapter.dialog.popupWindow.showAtLocation(view, 80, 0, 0);

		} else {
			// Status 1 becomes 2, and any other status becomes 1. For example, 4 becomes 1.
			device.setChannelStatus(device.getChannelStatus() == 1 ? 2 : 1);
			GwApiClient.getInstance(this.adapter.dialog.context).setDevOnOff(device, 0, this.adapter.dialog.handler);
		}
	}
}

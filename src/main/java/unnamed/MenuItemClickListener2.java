package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

/**
 * Shows the curtain popup for type 4 devices, otherwise toggles the device on or off
 * 
 */
class MenuItemClickListener2 implements View.OnClickListener {
	final MenuGridAdapter adapter;
	private final int position;

	MenuItemClickListener2(MenuGridAdapter paramMenuGridAdapter, int paramInt) {
		this.adapter = paramMenuGridAdapter;
		this.position = paramInt;
	}

	public void onClick(View paramView) {
		DeviceInfo localDeviceInfo = (DeviceInfo) this.adapter.dialog.items.get(this.position);
		// Only type 4 opens the popup. The popup is shown at gravity 80 (Gravity.BOTTOM) over the
		// clicked view.
		if ((localDeviceInfo != null) && (4 == localDeviceInfo.getType())) {
			this.adapter.dialog.toggleMenu((DeviceInfo) this.adapter.dialog.items.get(this.position));
			this.adapter.dialog.popupWindow.setAnimationStyle(R.style.AnimationPreview);
			this.adapter.dialog.popupWindow.showAtLocation(paramView, 80, 0, 0);

		} else {
			// Status 1 becomes 2, and any other status becomes 1. For example, 4 becomes 1.
			localDeviceInfo.setChannelStatus(localDeviceInfo.getChannelStatus() == 1 ? 2 : 1);
			GwApiClient.getInstance(this.adapter.dialog.context).setDevOnOff(localDeviceInfo, 0, this.adapter.dialog.handler);
		}
	}
}

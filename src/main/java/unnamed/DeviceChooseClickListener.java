/*
 * Closes the action dialog. For a device whose type is not 7 and whose channel id is positive, it
 * then opens a SelectListDialog over the given device list with that channel id, passing it the
 * activity's statusHandler.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

class DeviceChooseClickListener implements View.OnClickListener {
	final DeviceLongClickListener holder;
	private final FileActionDialog dialog;
	private final DeviceInfo device;
	private final ArrayList deviceList;

	DeviceChooseClickListener(DeviceLongClickListener holder,
			FileActionDialog dialog, DeviceInfo device, ArrayList deviceList) {
		this.holder = holder;
		this.dialog = dialog;
		this.device = device;
		this.deviceList = deviceList;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		int chnnelId = device.getChannelId();
		if (7 != device.getType()
				&& chnnelId > 0) {
			SelectListDialog listDialog = new SelectListDialog(holder.activity);
			listDialog.setup(deviceList,chnnelId, holder.activity.statusHandler);
			listDialog.show();
		}
	}
}

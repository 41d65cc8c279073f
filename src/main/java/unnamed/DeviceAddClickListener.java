/*
 * Handles the delete choice in a device's action dialog. It closes that dialog and opens a
 * confirmation MessageDialog. That dialog's confirm button runs a DeviceBindClickListener that
 * carries the same device id, device, adapter and list position.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class DeviceAddClickListener implements View.OnClickListener {
	final DeviceLongClickListener holder;
	private final FileActionDialog dialog;
	private final String devId;
	private final DeviceInfo device;
	private final TextListAdapter callback;
	private final int position;

	DeviceAddClickListener(DeviceLongClickListener holder,
			FileActionDialog dialog, String devId, DeviceInfo device,
			TextListAdapter callback, int position) {
		this.holder = holder;
		this.dialog = dialog;
		this.devId = devId;
		this.device = device;
		this.callback = callback;
		this.position = position;
	}

	// 删除设备
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageDialog loadingDialog = new MessageDialog(holder.activity);
		loadingDialog.show();
		loadingDialog.setMessage(holder.activity.getResources().getString(
				R.string.delete_device));

		// Nothing is deleted here; a request goes out only after the user confirms.
		loadingDialog.setConfirmListener(new DeviceBindClickListener(this,
				loadingDialog, devId, device, callback, position));
	}
}

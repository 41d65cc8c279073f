/*
 * Handles the delete option of a device action dialog. It closes that dialog and opens a
 * MessageDialog with the my_home_id_5 text. It then hands devName and the device to
 * ConfirmDevIdClickListener, which runs on confirm.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class GateDeleteClickListener implements View.OnClickListener {
	final GateLongClickListener outer;
	private final FileActionDialog dialog;
	/**
	 * Receives the device's devId from GateLongClickListener.
	 */
	private final String devName;
	private final DeviceInfo device;

	GateDeleteClickListener(GateLongClickListener outer, FileActionDialog dialog, String devName,
			DeviceInfo device) {
		this.outer = outer;
		this.dialog = dialog;
		this.devName = devName;
		this.device = device;
	}

	@Override
	public void onClick(View v) {
		// 删除操作
		dialog.dismiss();
		// 确认删除框
		final MessageDialog messageDialog = new MessageDialog(outer.activity);
		messageDialog.show();
		String deleteMsg = outer.activity.getResources().getString(R.string.my_home_id_5);
		messageDialog.setMessage(deleteMsg);

		messageDialog.setConfirmListener(new ConfirmDevIdClickListener(this, messageDialog, devName,
				device));
	}
}

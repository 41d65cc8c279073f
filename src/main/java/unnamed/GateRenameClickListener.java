/*
 * Handles the rename option. It closes the action dialog and opens an EditTextDialog prefilled
 * with the device's channel name. On confirm it hands the input, devName and the device to
 * RenameSaveClickListener.
 */
package unnamed;

import android.view.View;

class GateRenameClickListener implements View.OnClickListener {
	final GateLongClickListener outer;
	private final FileActionDialog dialog;
	private final DeviceInfo device;
	private final String devName;

	GateRenameClickListener(GateLongClickListener outer, FileActionDialog dialog,
			DeviceInfo device, String devName) {
		this.outer = outer;
		this.dialog = dialog;
		this.device = device;
		this.devName = devName;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		// 文本输入框
		final EditTextDialog editDialog = new EditTextDialog(outer.activity);
		editDialog.setInitialText(device.getChannelName());
		editDialog.show();

		// 确认重命名 监听
		editDialog.setConfirmListener(new RenameSaveClickListener(this, editDialog, devName,
				device));
	}
}

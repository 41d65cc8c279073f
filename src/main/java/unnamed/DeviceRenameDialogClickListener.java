package unnamed;

import android.view.View;

// 从弹窗中的重命名点击触发
class DeviceRenameDialogClickListener implements View.OnClickListener {
	private final DeviceInfo device;
	private final FileActionDialog dialog;
	final DeviceLongClickListener owner;
	private final int position;
	private final String name;
	private final TextListAdapter adapter;

	/**
	 * The name argument reaches DeviceRenameConfirmClickListener as its device id, and that id decides
	 * which rename request is sent.
	 */
	DeviceRenameDialogClickListener(DeviceLongClickListener listener, FileActionDialog actionDialog, DeviceInfo deviceInfo,String name, TextListAdapter listAdapter, int i) {
		this.owner = listener;
		this.dialog = actionDialog;
		this.device = deviceInfo;
		this.name = name;
		this.adapter = listAdapter;
		this.position = i;
	}

	@Override
	public void onClick(View view) {
		// The action dialog closes first. The rename dialog starts with the current channel name.
		this.dialog.dismiss();
		final EditTextDialog renameDialog = new EditTextDialog(this.owner.activity);
		renameDialog.setInitialText(this.device.getChannelName());
		renameDialog.show();
		renameDialog.setConfirmListener(new DeviceRenameConfirmClickListener(this, renameDialog, this.device,this.name, this.adapter, this.position));
	}
}

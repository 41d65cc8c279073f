/*
 * Closes the delete confirmation dialog and then asks DeviceApi to delete the remote key with the
 * device's id. The result goes to a CustomRemoterHandler bound to the main looper, so it runs on
 * the UI thread. The activity comes from the owning click listener.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
	private final KeyInfo device;
	private final MessageDialog dialog;
	final CustomKeyDeleteClickListener owner;

	DeleteConfirmListener(final CustomKeyDeleteClickListener owner, final MessageDialog dialog, final KeyInfo device) {
		this.owner = owner;
		this.dialog = dialog;
		this.device = device;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		DeviceApi.getInstance(this.owner.listener.activity).delRemoteKey(device.getId(), new CustomRemoterHandler(this, Looper.getMainLooper(), dialog, device));
	}
}

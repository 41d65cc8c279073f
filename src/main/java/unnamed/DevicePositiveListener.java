/*
 * Confirm-button handler for DeviceDialogBuilder: if a positive listener is set at click time, it
 * is called with the dialog and which = 0.
 */
package unnamed;

import android.view.View;

class DevicePositiveListener implements View.OnClickListener {
	final DeviceDialogBuilder owner;
	private final DeviceInfoDialog dialog;
	
	DevicePositiveListener(DeviceDialogBuilder owner, DeviceInfoDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.positiveListener != null) {
			owner.positiveListener.onClick(dialog, 0);
		}	
	}	
}

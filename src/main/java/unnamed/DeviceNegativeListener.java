/*
 * Cancel-button handler for DeviceDialogBuilder: if a negative listener is set at click time, it
 * is called with the dialog and which = 1.
 */
package unnamed;

import android.view.View;

class DeviceNegativeListener implements View.OnClickListener {
	final DeviceDialogBuilder owner;
	private final DeviceInfoDialog dialog;
	
	DeviceNegativeListener(DeviceDialogBuilder owner, DeviceInfoDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.negativeListener != null) {
			owner.negativeListener.onClick(dialog, 1);
		}
	}
}

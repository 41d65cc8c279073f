/*
 * Confirm-button handler. If a negative callback is set, it calls it with the dialog and the
 * current selectedIndex as which, which is -1 if nothing is chosen.
 */
package unnamed;

import android.view.View;

class DeviceListNegativeListener implements View.OnClickListener {
	final DeviceListDialogBuilder builder;
	private final DeviceListDialog dialog;

	DeviceListNegativeListener(DeviceListDialogBuilder builder,
			DeviceListDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (builder.negativeListener != null)
			builder.negativeListener.onClick(dialog, builder.selectedIndex);
	}
}

/*
 * Delete-button handler. If a positive callback is set, it calls it with the dialog and the
 * current selectedIndex, which stays -1 until an item is clicked.
 */
package unnamed;

import android.view.View;

class DeviceListPositiveListener implements View.OnClickListener {
	final DeviceListDialogBuilder builder;
	private final DeviceListDialog dialog;

	DeviceListPositiveListener(DeviceListDialogBuilder builder,
			DeviceListDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (builder.positiveListener != null)
			builder.positiveListener.onClick(dialog, builder.selectedIndex);
	}
}

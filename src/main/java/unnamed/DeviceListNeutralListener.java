/*
 * Cancel-button handler. If a neutral callback is set, it calls it with the dialog and the fixed
 * which value 1; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

class DeviceListNeutralListener implements View.OnClickListener {
	final DeviceListDialogBuilder builder;
	private final DeviceListDialog dialog;

	DeviceListNeutralListener(DeviceListDialogBuilder builder,
			DeviceListDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (builder.neutralListener != null)
			builder.neutralListener.onClick(dialog, 1);
	}
}

package unnamed;

import android.view.View;

class DeviceIdInputOkListener implements View.OnClickListener
{
	final DeviceIdInputDialogBuilder builder;
	private final ThemedDialog dialog;

	DeviceIdInputOkListener(DeviceIdInputDialogBuilder builder, ThemedDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view)
	{
		// Forwards cancel with which = 1. Without a listener the click does nothing.
		if (builder.negativeListener != null)
		{
			builder.negativeListener.onClick(dialog, 1);
		}
	}
}

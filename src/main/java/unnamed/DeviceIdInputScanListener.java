package unnamed;

import android.view.View;

class DeviceIdInputScanListener implements View.OnClickListener
{
	final DeviceIdInputDialogBuilder builder;
	private final ThemedDialog dialog;

	DeviceIdInputScanListener(DeviceIdInputDialogBuilder builder, ThemedDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view)
	{
		// Forwards submit with which = 0. The dialog stays open unless the listener dismisses it.
		if (builder.positiveListener != null)
		{
			builder.positiveListener.onClick(dialog, 0);
		}
	}
}

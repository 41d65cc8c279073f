package unnamed;

import android.view.View;

class InputNegativeListener2 implements View.OnClickListener
{
	final InputDialogBuilder2 builder;
	private final ThemedDialog dialog;

	InputNegativeListener2(InputDialogBuilder2 builder, ThemedDialog dialog)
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

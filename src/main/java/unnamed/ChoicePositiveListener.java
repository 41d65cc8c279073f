/*
 * Confirm-button handler that forwards the click to the builder's positive callback, passing this
 * dialog and the fixed which value 1.
 */
package unnamed;

import android.view.View;

class ChoicePositiveListener implements View.OnClickListener
{
	final ChoiceDialogBuilder builder;
	private final ChoiceDialog dialog;

	ChoicePositiveListener(ChoiceDialogBuilder builder, ChoiceDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view)
	{
		builder.positiveListener.onClick(dialog, 1);
	}
}

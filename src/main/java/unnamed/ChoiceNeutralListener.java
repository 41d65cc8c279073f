/*
 * Cancel-button handler that forwards the click to the builder's neutral callback, passing this
 * dialog and the fixed which value 2.
 */
package unnamed;

import android.view.View;

class ChoiceNeutralListener implements View.OnClickListener
{
	final ChoiceDialogBuilder builder;
	private final ChoiceDialog dialog;

	ChoiceNeutralListener(ChoiceDialogBuilder builder, ChoiceDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view)
	{
		builder.neutralListener.onClick(dialog, 2);
	}
}

/*
 * Cancel-button handler for InputDialogBuilder: calls the builder's negative listener with the
 * dialog and BUTTON_NEGATIVE, so that listener must be set before the click.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class InputNegativeListener implements View.OnClickListener {
	final InputDialogBuilder owner;
	private final InputDialog dialog;
	
	InputNegativeListener(InputDialogBuilder owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}

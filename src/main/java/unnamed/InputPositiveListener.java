/*
 * Confirm-button handler for InputDialogBuilder: calls the builder's positive listener with the
 * dialog and BUTTON_POSITIVE, so that listener must be set before the click.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class InputPositiveListener implements View.OnClickListener {
	final InputDialogBuilder owner;
	private final InputDialog dialog;
	
	InputPositiveListener(InputDialogBuilder owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);		
	}
}

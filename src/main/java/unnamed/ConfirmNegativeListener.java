/*
 * Click handler for the confirmation dialog's second button: if a negative listener is set on the
 * builder at click time, it is called with the dialog and BUTTON_NEGATIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class ConfirmNegativeListener implements View.OnClickListener {
	final ConfirmDialogBuilder owner;
	private final ConfirmDialog dialog;
	
	ConfirmNegativeListener(ConfirmDialogBuilder owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.negativeListener != null) {
			owner.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}
	}
}

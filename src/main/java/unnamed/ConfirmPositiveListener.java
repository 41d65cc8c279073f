/*
 * Click handler for the confirmation dialog's first button: if a positive listener is set on the
 * builder at click time, it is called with the dialog and BUTTON_POSITIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class ConfirmPositiveListener implements View.OnClickListener {
	final ConfirmDialogBuilder owner;
	private final ConfirmDialog dialog;
	
	ConfirmPositiveListener(ConfirmDialogBuilder owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.positiveListener != null) {
			owner.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}
	}
}

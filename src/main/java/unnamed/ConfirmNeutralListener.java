/*
 * Click handler for the confirmation dialog's third button: if a neutral listener is set on the
 * builder at click time, it is called with the dialog and BUTTON_NEUTRAL.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class ConfirmNeutralListener implements View.OnClickListener {
	final ConfirmDialogBuilder owner;
	private final ConfirmDialog dialog;
	
	ConfirmNeutralListener(ConfirmDialogBuilder owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.neutralListener != null) {
			owner.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
		}
	}
}

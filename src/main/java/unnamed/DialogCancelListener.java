/*
 * Cancel button for the type 7 naming dialog in DevTypeHandler; it only dismisses the dialog and
 * sends nothing.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final DevTypeHandler parent;

	DialogCancelListener(DevTypeHandler handler) {
		this.parent = handler;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}

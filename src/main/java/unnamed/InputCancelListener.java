/*
 * Forwards a click on the attached view to the builder's cancelListener, and passes the
 * GatewayRenameDialog and the constant 2 to it.
 */
package unnamed;

import android.view.View;

class InputCancelListener implements View.OnClickListener {
	final GatewayRenameDialogBuilder builder;
	private final GatewayRenameDialog dialog;

	InputCancelListener(GatewayRenameDialogBuilder builder, GatewayRenameDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.cancelListener.onClick(this.dialog, 2);
	}
}

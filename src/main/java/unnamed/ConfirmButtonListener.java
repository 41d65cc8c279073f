/*
 * Forwards a click on the attached view to the builder's positiveListener, and passes the
 * GatewayDeleteDialog and the constant 1 to it.
 */
package unnamed;

import android.view.View;

class ConfirmButtonListener implements View.OnClickListener {
	final GatewayDeleteDialogBuilder builder;
	private final GatewayDeleteDialog dialog;

	ConfirmButtonListener(GatewayDeleteDialogBuilder builder, GatewayDeleteDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.positiveListener.onClick(this.dialog, 1);
	}
}

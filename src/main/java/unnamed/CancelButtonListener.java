/*
 * Forwards a click on the attached view to the builder's negativeListener, and passes the
 * GatewayDeleteDialog and the constant 2 to it.
 */
package unnamed;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
	final GatewayDeleteDialogBuilder builder;
	private final GatewayDeleteDialog dialog;

	CancelButtonListener(GatewayDeleteDialogBuilder builder, GatewayDeleteDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.negativeListener.onClick(this.dialog, 2);
	}
}

/*
 * Forwards a click on the attached view to the builder's confirmListener, and passes the
 * GatewayRenameDialog and the constant 1 to it.
 */
package unnamed;

import android.view.View;

class InputConfirmListener implements View.OnClickListener {
	final GatewayRenameDialogBuilder builder;
	private final GatewayRenameDialog dialog;

	InputConfirmListener(GatewayRenameDialogBuilder builder, GatewayRenameDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.confirmListener.onClick(this.dialog, 1);
	}
}

package unnamed;

import android.view.View;

/**
 * Sends which = 2 to the builder's negativeListener. That listener must be set before a click.
 */
class CancelButtonListener implements View.OnClickListener {
	final ConfirmDialogBuilder2 builder;
	private final ConfirmDialog2 dialog;

	CancelButtonListener(ConfirmDialogBuilder2 paramConfirmDialogBuilder2, ConfirmDialog2 paramConfirmDialog2) {
		this.builder = paramConfirmDialogBuilder2;
		this.dialog = paramConfirmDialog2;
	}

	public void onClick(View paramView) {
		this.builder.negativeListener.onClick(this.dialog, 2);
	}
}

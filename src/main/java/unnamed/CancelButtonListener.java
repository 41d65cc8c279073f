package unnamed;

import android.view.View;

/**
 * Sends which = 2 to the builder's negativeListener. That listener must be set before a click.
 */
class CancelButtonListener implements View.OnClickListener {
	final ConfirmDialogBuilder2 builder;
	private final ConfirmDialog2 dialog;

	CancelButtonListener(ConfirmDialogBuilder2 builder, ConfirmDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.negativeListener.onClick(this.dialog, 2);
	}
}

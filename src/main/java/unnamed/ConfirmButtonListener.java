package unnamed;

import android.view.View;

/**
 * Sends which = 1 to the builder's positiveListener. That listener must be set before a click.
 */
class ConfirmButtonListener implements View.OnClickListener {
	final ConfirmDialogBuilder2 builder;
	private final ConfirmDialog2 dialog;

	ConfirmButtonListener(ConfirmDialogBuilder2 paramConfirmDialogBuilder2, ConfirmDialog2 paramConfirmDialog2) {
		this.builder = paramConfirmDialogBuilder2;
		this.dialog = paramConfirmDialog2;
	}

	public void onClick(View paramView) {
		this.builder.positiveListener.onClick(this.dialog, 1);
	}
}

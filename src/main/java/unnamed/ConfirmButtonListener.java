package unnamed;

import android.view.View;

/**
 * Sends which = 1 to the builder's positiveListener. That listener must be set before a click.
 */
class ConfirmButtonListener implements View.OnClickListener {
	final ConfirmDialogBuilder2 builder;
	private final ConfirmDialog2 dialog;

	ConfirmButtonListener(ConfirmDialogBuilder2 builder, ConfirmDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.positiveListener.onClick(this.dialog, 1);
	}
}

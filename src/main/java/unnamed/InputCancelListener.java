package unnamed;

import android.view.View;

/**
 * Sends which = 2 to the builder's cancelListener.
 */
class InputCancelListener implements View.OnClickListener {
	final InputDialogBuilder3 builder;
	private final InputDialog2 dialog;

	InputCancelListener(InputDialogBuilder3 builder, InputDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.builder.cancelListener.onClick(this.dialog, 2);
	}
}

package unnamed;

import android.view.View;

/**
 * Sends which = 2 to the builder's cancelListener.
 */
class InputCancelListener implements View.OnClickListener {
	final InputDialogBuilder3 builder;
	private final InputDialog2 dialog;

	InputCancelListener(InputDialogBuilder3 paramInputDialogBuilder3, InputDialog2 paramInputDialog2) {
		this.builder = paramInputDialogBuilder3;
		this.dialog = paramInputDialog2;
	}

	public void onClick(View paramView) {
		this.builder.cancelListener.onClick(this.dialog, 2);
	}
}

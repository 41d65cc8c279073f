package unnamed;

import android.view.View;

/**
 * Sends which = 1 to the builder's confirmListener. The text is read through getInputText.
 */
class InputConfirmListener implements View.OnClickListener {
	final InputDialogBuilder3 builder;
	private final InputDialog2 dialog;

	InputConfirmListener(InputDialogBuilder3 paramInputDialogBuilder3, InputDialog2 paramInputDialog2) {
		this.builder = paramInputDialogBuilder3;
		this.dialog = paramInputDialog2;
	}

	public void onClick(View paramView) {
		this.builder.confirmListener.onClick(this.dialog, 1);
	}
}

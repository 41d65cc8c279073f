package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Sends DialogInterface.BUTTON_NEGATIVE to the builder's negativeListener.
 */
class CancelButtonListener2 implements View.OnClickListener {
	final MessageDialogBuilder builder;
	private final MessageDialog2 dialog;

	CancelButtonListener2(MessageDialogBuilder builder, MessageDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}

package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Sends DialogInterface.BUTTON_NEGATIVE to the builder's negativeListener.
 */
class MessageDialogNegativeListener implements View.OnClickListener {
	final MessageDialogBuilder builder;
	private final AlertMessageDialog dialog;

	MessageDialogNegativeListener(MessageDialogBuilder builder, AlertMessageDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}

/*
 * Forwards the positive button click to the builder's positiveListener with the dialog and -1
 * (DialogInterface.BUTTON_POSITIVE); the listener is looked up at click time, not at construction.
 */
package unnamed;

import android.view.View;

class MessageDialogPositiveListener implements View.OnClickListener {
	final MessageDialogBuilder builder;
	private final AlertMessageDialog dialog;

    MessageDialogPositiveListener(MessageDialogBuilder builder, AlertMessageDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, -1);
    }

}

/*
 * Forwards a button click to the builder's positive listener, passing the dialog and -1, the value
 * of DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.view.View;

class EditDialogClickListener implements View.OnClickListener{
    final DeviceIdEditDialogBuilder builder;
	private final DeviceIdEditDialog dialog;

	EditDialogClickListener(DeviceIdEditDialogBuilder builder, DeviceIdEditDialog dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, -1);
    }

}

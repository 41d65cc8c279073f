package unnamed;

import android.view.View;

class EditDialogClickListener implements View.OnClickListener{
    final EditDialogBuilder2 builder;
	private final LoadingDialog2 dialog;

	EditDialogClickListener(EditDialogBuilder2 builder, LoadingDialog2 dialog) {
        this.builder = builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The dialog is not dismissed here.
        builder.positiveListener.onClick(dialog, -1);
    }

}

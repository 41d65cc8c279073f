package unnamed;

import android.view.View;

class ControllerRenameClickListener implements View.OnClickListener
{
    final ControlItemLongClickListener outer;

    private final RenameDeleteDialog dialog;
    private final String name;
    private final String devId;

    ControllerRenameClickListener(ControlItemLongClickListener outer, RenameDeleteDialog dialog, String name, String devId) {
        this.outer = outer;
        this.dialog = dialog;
        this.name = name;
        this.devId = devId;
    }

    @Override
    public void onClick(View view) {
        // Closes the choice dialog and opens an edit box prefilled with the current name. The
        // device id is passed on to the confirm step.
        dialog.dismiss();
        final EditTextDialog mEditDialog = new EditTextDialog(outer.activity);
        mEditDialog.setInitialText(name);
        mEditDialog.show();

        mEditDialog.setConfirmListener(new RenameConfirmListener(this, mEditDialog, devId));
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.infrared.TvRemoterActivity;

/**
 * Rename button of the rename/delete dialog.
 */
class TvKeyRenameClickListener implements View.OnClickListener {
    final TvRemoterKeyClickListener owner;
    private final RenameDeleteDialog renameDeleteDialog;
    private final KeyInfo item;

    TvKeyRenameClickListener(TvRemoterKeyClickListener owner, RenameDeleteDialog renameDeleteDialog, KeyInfo item) {
        this.owner = owner;
        this.renameDeleteDialog = renameDeleteDialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, whether or not editing is allowed.
        renameDeleteDialog.dismiss();
        // Only logLevel 1 gets the input dialog, prefilled with the current name. Other levels get
        // a toast.
        if (AppConfig.logLevel == 1) {
            EditTextDialog editRenameDialog = new EditTextDialog(owner.activity);
            editRenameDialog.setInitialText(item.getKeyName());
            editRenameDialog.show();
            editRenameDialog.setConfirmListener(new TvKeyRenameConfirmListener(this, editRenameDialog, item));
        } else {
            TvRemoterActivity.showToast(owner.activity, owner.activity.getResources().getString(R.string.slave_remote_unable_edit));
        }
    }
}

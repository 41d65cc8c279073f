package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.infrared.TvRemoterActivity;

/**
 * Delete button of the rename/delete dialog. It asks for confirmation before any request is made.
 */
class TvKeyDeleteClickListener implements View.OnClickListener {
    final TvRemoterKeyClickListener owner;
    private final RenameDeleteDialog renameDeleteDialog;
    private final KeyInfo item;

    TvKeyDeleteClickListener(TvRemoterKeyClickListener owner, RenameDeleteDialog renameDeleteDialog, KeyInfo item) {
        this.owner = owner;
        this.renameDeleteDialog = renameDeleteDialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The rename/delete dialog closes first, whether or not deletion is allowed.
        renameDeleteDialog.dismiss();
        // Only logLevel 1 reaches the confirmation. Other levels get a toast.
        if (AppConfig.logLevel == 1) {
            MessageDialog messageDialog = new MessageDialog(owner.activity);
            messageDialog.show();
            messageDialog.setMessage(owner.activity.getResources().getString(R.string.remove_key_confirm));
            messageDialog.setConfirmListener(new TvKeyDeleteConfirmListener(this, messageDialog, item));
        } else {
            TvRemoterActivity.showToast(owner.activity, owner.activity.getResources().getString(R.string.slave_remote_unable_edit));
        }
    }
}

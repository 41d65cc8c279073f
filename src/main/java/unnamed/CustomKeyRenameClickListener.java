package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.infrared.CustomRemoterActivity;

class CustomKeyRenameClickListener implements View.OnClickListener {

    final CustomRemoterKeyClickListener listener;
    private final RenameDeleteDialog dialog;
    private final KeyInfo key;

    /**
     * Rename choice from the rename/delete dialog for one key.
     */
    CustomKeyRenameClickListener(CustomRemoterKeyClickListener keyItemClickListener2, RenameDeleteDialog dialog, KeyInfo key){
        this.listener = keyItemClickListener2;
        this.dialog = dialog;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // The choice dialog closes first, so only the name editor stays on screen.
        dialog.dismiss();
        if (AppConfig.logLevel == 1) {
            final EditTextDialog etdialog = new EditTextDialog(listener.activity);
            // The editor starts with the current name. It stays open until the rename succeeds.
            etdialog.setInitialText(key.getKeyName());
            etdialog.show();
            etdialog.setConfirmListener(new CustomKeyRenameConfirmListener(this,etdialog,key));

        } else {
            CustomRemoterActivity.showToast(listener.activity, listener.activity.getResources().getString(R.string.option_unsupport_message));
        }
    }

}

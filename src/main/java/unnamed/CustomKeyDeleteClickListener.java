package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.infrared.CustomRemoterActivity;

class CustomKeyDeleteClickListener implements View.OnClickListener {

    final CustomRemoterKeyClickListener listener;
    private final RenameDeleteDialog dialog;
    private final KeyInfo key;

    /**
     * Delete choice from the rename/delete dialog for one key.
     */
    CustomKeyDeleteClickListener(CustomRemoterKeyClickListener keyItemClickListener2, RenameDeleteDialog dialog, KeyInfo key){
        this.listener = keyItemClickListener2;
        this.dialog = dialog;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // The choice dialog closes before the confirmation opens.
        dialog.dismiss();
        if (AppConfig.logLevel == 1) {

            MessageDialog deleteDialog = new MessageDialog(listener.activity);
            deleteDialog.show();
            deleteDialog.setMessage(listener.activity.getResources().getString(R.string.delete_confirm));
            // Deletion is left to the confirm listener. Before that, the user must confirm, and
            // AppConfig.logLevel must be 1.
            deleteDialog.setConfirmListener(new DeleteConfirmListener(this,deleteDialog,key));
        } else {
            CustomRemoterActivity.showToast(listener.activity, listener.activity.getResources().getString(R.string.option_unsupport_message));
        }
    }

}

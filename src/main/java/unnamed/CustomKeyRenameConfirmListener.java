package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.infrared.CustomRemoterActivity;

class CustomKeyRenameConfirmListener implements View.OnClickListener {
    final CustomKeyRenameClickListener renameClick;
    private final EditTextDialog dialog;
    private final KeyInfo key;

    /**
     * Confirm button of the rename editor. It sends the rename request for this key.
     */
    CustomKeyRenameConfirmListener(CustomKeyRenameClickListener renameClickListener,EditTextDialog etdialog,KeyInfo key){
        this.renameClick = renameClickListener;
        this.dialog = etdialog;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        final String editName = dialog.getInput();
        Log.e(CustomRemoterActivity.getLogTag(), "重命名  editName == " + editName);
        // An empty name only shows an error. The editor stays open and no request is sent.
        if (TextUtils.isEmpty(editName)) {
            dialog.showError(renameClick.listener.activity.getResources().getString(R.string.info_name_null_error));
        } else {
            // The result is handled on the main looper. The editor closes only on success, so a
            // failed rename can be retried.
            DeviceApi.getInstance(renameClick.listener.activity).renameRemoteKey(key.getId(), editName, key.getRemoteId(),
                    key.getImgInfo(), new CustomKeyRenameResultHandler(this, Looper.getMainLooper(), dialog,key,editName));
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.infrared.TvRemoterActivity;

class TvKeyRenameConfirmListener implements View.OnClickListener {
    final TvKeyRenameClickListener clickListener;
    private final EditTextDialog editRenameDialog;
    private final KeyInfo item;

    TvKeyRenameConfirmListener(TvKeyRenameClickListener clickListener, EditTextDialog editRenameDialog, KeyInfo item) {
        this.clickListener = clickListener;
        this.editRenameDialog = editRenameDialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String editName = editRenameDialog.getInput();
        Log.e(TvRemoterActivity.getTag(), "重命名  editName == " + editName);
        // Empty input keeps the dialog open with an error, and no request is sent.
        if (TextUtils.isEmpty(editName)) {
            editRenameDialog.showError(clickListener.owner.activity.getResources().getString(R.string.null_key_err));
        } else {
            // The request carries the key id, the new name, the remote id and the image info. The
            // result arrives on the main looper, so the handler can update views. The dialog stays
            // open until it succeeds.
            DeviceApi.getInstance(clickListener.owner.activity).renameRemoteKey(
                    item.getId(), editName, item.getRemoteId(),
                    item.getImgInfo(), new TvKeyRenameResultHandler(this, Looper.getMainLooper(), editRenameDialog, item, editName)
            );
        }
    }
}

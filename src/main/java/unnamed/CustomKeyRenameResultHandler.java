package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomRemoterActivity;

import java.util.ArrayList;

class CustomKeyRenameResultHandler extends Handler {

    final CustomKeyRenameConfirmListener confirmListener;
    private final EditTextDialog dialog;
    private final KeyInfo key;
    private final String newName;

    /**
     * Result of the rename request. The handler keeps the editor, the key and the new name until
     * the reply comes.
     */
    CustomKeyRenameResultHandler(CustomKeyRenameConfirmListener renameConfirmListener,Looper looper,EditTextDialog etdialog,KeyInfo key,String editName){
        super(looper);
        this.confirmListener = renameConfirmListener;
        this.dialog = etdialog;
        this.key = key;
        this.newName = editName;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // On success the new name is applied to the matching id in the local list, and the list is
        // not reloaded.
        if (msg.what == 10000) {
            dialog.dismiss();
            if (null != CustomRemoterActivity.getKeyList(confirmListener.renameClick.listener.activity) && CustomRemoterActivity.getKeyList(confirmListener.renameClick.listener.activity).size() > 0) {
                for (KeyInfo info : (ArrayList<KeyInfo>) CustomRemoterActivity.getKeyList(confirmListener.renameClick.listener.activity)) {
                    if (key.getId() == info.getId()) {
                        info.setKeyName(newName);
                        // Every key, renamed or not, is left in edit state, so the screen stays in
                        // edit mode.
                        info.setEditState(true);
                    } else {
                        info.setEditState(true);
                    }
                    // These calls sit inside the loop, so they run once for each key.
                    CustomRemoterActivity.setEditState(confirmListener.renameClick.listener.activity,true);
                    CustomRemoterActivity.getAdapter(confirmListener.renameClick.listener.activity).notifyDataSetChanged();
                }
            }
            CustomRemoterActivity.showToast(confirmListener.renameClick.listener.activity, confirmListener.renameClick.listener.activity.getResources().getString(R.string.edit_param_success));
        } else {
            // On failure the editor stays open with the typed name. The server message is shown,
            // or a generic failure text if it is empty.
            String errorMsg = (String) msg.obj;
            if (TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showAlways(confirmListener.renameClick.listener.activity.getApplicationContext(),
                        confirmListener.renameClick.listener.activity.getResources().getString(R.string.operate_failure), R.drawable.toast_icon_failure);
            } else {
                ToastUtil.showAlways(confirmListener.renameClick.listener.activity.getApplicationContext(), errorMsg, R.drawable.toast_icon_failure);
            }
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvRemoterActivity;

import java.util.ArrayList;

/**
 * Applies a rename result on the main thread. On success the name is changed locally, with no
 * reload from the server.
 */
class TvKeyRenameResultHandler extends Handler {
    final TvKeyRenameConfirmListener parent;
    private final EditTextDialog editRenameDialog;
    private final KeyInfo item;
    private final String editName;

    TvKeyRenameResultHandler(TvKeyRenameConfirmListener parent, Looper looper, EditTextDialog editRenameDialog, KeyInfo item, String editName) {
        super(looper);
        this.parent = parent;
        this.editRenameDialog = editRenameDialog;
        this.item = item;
        this.editName = editName;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {// 重命名成功，更新selectedKeys => adapter刷新显示
            editRenameDialog.dismiss();
            // Keys are matched by id. Every key stays in edit state and edit mode stays on,
            // because renaming starts from edit mode.
            if (TvRemoterActivity.getGridKeys(parent.clickListener.owner.activity) != null && TvRemoterActivity.getGridKeys(parent.clickListener.owner.activity).size() > 0) {
                for (KeyInfo ky : (ArrayList<KeyInfo>) TvRemoterActivity.getGridKeys(parent.clickListener.owner.activity)) {
                    if (item.getId() == ky.getId()) {
                        ky.setKeyName(editName);
                        ky.setEditState(true);
                    } else {
                        ky.setEditState(true);
                    }
                    TvRemoterActivity.setEditMode(parent.clickListener.owner.activity, true);
                    TvRemoterActivity.getAdapter(parent.clickListener.owner.activity).notifyDataSetChanged();
                }
            }
            TvRemoterActivity.showToast(parent.clickListener.owner.activity, parent.clickListener.owner.activity.getResources().getString(R.string.renamed_key));
        } else {// 重命名失败
            String err = (String) msg.obj;
            if (TextUtils.isEmpty(err)) {
                ToastUtil.showAlways(parent.clickListener.owner.activity.getApplicationContext(), parent.clickListener.owner.activity.getResources().getString(R.string.app_load_error), R.drawable.error_icon);
            } else {
                ToastUtil.showAlways(parent.clickListener.owner.activity.getApplicationContext(), err, R.drawable.error_icon);
            }
        }
    }
}

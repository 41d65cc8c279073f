package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvRemoterActivity;

class TvKeyDeleteResultHandler extends Handler {
    final TvKeyDeleteConfirmListener parent;
    private final MessageDialog confirmDialog;
    private final KeyInfo item;

    TvKeyDeleteResultHandler(TvKeyDeleteConfirmListener parent, Looper looper, MessageDialog confirmDialog, KeyInfo item) {
        super(looper);
        this.parent = parent;
        this.confirmDialog = confirmDialog;
        this.item = item;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        // On success, the deleted key is passed to selectKey along with the grid's list and
        // adapter.
        if (10000 == what) {// 删除成功
            confirmDialog.dismiss();
            TvRemoterActivity.enterEditMode(parent.parent.owner.activity, item, TvRemoterActivity.getGridKeys(parent.parent.owner.activity), TvRemoterActivity.getAdapter(parent.parent.owner.activity));
        } else {// 删除失败
            String err = (String) msg.obj;
            if (TextUtils.isEmpty(err)) {
                ToastUtil.showAlways(parent.parent.owner.activity.getApplicationContext(), parent.parent.owner.activity.getResources().getString(R.string.app_load_error), R.drawable.error_icon);
            } else {
                ToastUtil.showAlways(parent.parent.owner.activity.getApplicationContext(), err, R.drawable.error_icon);
            }
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.ControlActivity;

import java.util.ArrayList;

class ControllerRenameResultHandler extends Handler
{
    final RenameConfirmListener outer;

    private final EditTextDialog dialog;
    private final String devId;
    private final String newName;

    ControllerRenameResultHandler(RenameConfirmListener outer, Looper looper, EditTextDialog dialog, String devId, String newName) {
        super(looper);
        this.outer = outer;
        this.dialog = dialog;
        this.devId = devId;
        this.newName = newName;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final int what = msg.what;

        // 10000 means success. The editor closes, and every listed device with the matching id is
        // renamed, with the adapter refreshed after each match.
        if (what == 10000) {
            dialog.dismiss();
            // A null or empty list skips the loop, but the success toast is still shown.
            if (ControlActivity.getKeys(outer.outer.outer.activity) != null && ControlActivity.getKeys(outer.outer.outer.activity).size() > 0) {
                for (DeviceInfo deviceInfo : (ArrayList<DeviceInfo>) ControlActivity.getKeys(outer.outer.outer.activity)) {
                    if (deviceInfo.getDevId().equals(devId)) {
                        deviceInfo.setDevName(newName);
                        ControlActivity.getAdapter(outer.outer.outer.activity).notifyDataSetChanged();
                    }
                }
            }
            ControlActivity.showToast(outer.outer.outer.activity, outer.outer.outer.activity.getResources().getString(R.string.update_succ));
        } else {
            // Any other code shows the text from msg.obj, or a default message when that is empty.
            // The editor stays open so the user can retry.
            String errMsg = (String) msg.obj;
            if (TextUtils.isEmpty(errMsg)) {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), outer.outer.outer.activity.getResources().getString(R.string.networkError),
                        2130837942);
            } else {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), errMsg, 2130837942);
            }
        }
        // Progress is hidden on every outcome.
        ControlActivity.hideProgress(outer.outer.outer.activity);
    }
}

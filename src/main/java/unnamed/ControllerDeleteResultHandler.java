package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.ControlActivity;

class ControllerDeleteResultHandler extends Handler
{
    final ControllerDeleteConfirmListener outer;

    private final MessageDialog dialog;
    private final int position;

    ControllerDeleteResultHandler(ControllerDeleteConfirmListener outer, Looper looper, MessageDialog dialog, int position) {
        super(looper);

        this.outer = outer;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final int what = msg.what;

        // On success the row is removed by the position captured at long-press time, so the list
        // must not have changed since then. An app-wide broadcast then announces the change.
        if (what == 10000) {
            dialog.dismiss();
            ControlActivity.getAdapter(outer.outer.outer.activity).removeItem(position);
            ControlActivity.getAdapter(outer.outer.outer.activity).notifyDataSetChanged();

            Intent intent = new Intent();
            intent.setAction("com.smarthome.main.MainActivity.gate_chage");
            outer.outer.outer.activity.sendBroadcast(intent);
        } else {
            // A failure shows the server text or a default message, and the list is left
            // untouched. Progress is hidden on both paths.
            String errMsg = (String) msg.obj;

            if (TextUtils.isEmpty(errMsg)) {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), outer.outer.outer.activity.getResources().getString(R.string.networkError),
                        2130837942);
            } else {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), errMsg, 2130837942);
            }
        }

        ControlActivity.hideProgress(outer.outer.outer.activity);
    }
}

/*
 * Handles the gateway reply to a device add started from a device click listener, reaching the
 * activity through that listener's parent. 10000 dismisses the progress dialog, stops the refresh
 * spinner and shows a short success toast. Any other code stops the spinner and toasts obj or a
 * generic failure text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

class UpdateHandler extends Handler {
    final RecycleDeviceClickListener host;
    private final MessageDialog progressDialog;

    UpdateHandler(RecycleDeviceClickListener listener, Looper looper, MessageDialog dialog) {
        super(looper);
        host = listener;
        progressDialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int i = message.what;
        if (i == 10000) {
            progressDialog.dismiss();

            MyHomeUpdateActivity.getRefreshLayout(host.parentListener.activity).setRefreshing(false);
            ToastUtil.show2(host.parentListener.activity, host.parentListener.activity.getResources().getString(R.string.gateway_add_success), Toast.LENGTH_SHORT);
        } else {
            // The progress dialog is dismissed only on success; every other code leaves it as it
            // is.
            MyHomeUpdateActivity.getRefreshLayout(host.parentListener.activity).setRefreshing(false);
            String ms = (String) message.obj;
            // A null or empty obj falls back to the generic failure text.
            if (TextUtils.isEmpty(ms)) {
                ToastUtil.showAlways(host.parentListener.activity.getApplicationContext(), host.parentListener.activity.getResources().getString(R.string.get_data_fail), R.drawable.ic_status_unknown);
            } else {
                ToastUtil.showAlways(host.parentListener.activity.getApplicationContext(), ms, R.drawable.ic_status_unknown);
            }
        }
    }
}

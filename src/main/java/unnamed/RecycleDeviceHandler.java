/*
 * Receives the delete reply on the main looper. In every case it stops the activity's refresh
 * spinner, and it picks the toast from the message code and text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.view.MyHomeActivity;

class RecycleDeviceHandler extends Handler {
    private final MessageDialog dialog;

    RecycleDeviceHandler(RecycleDeviceConfirmListener listener, Looper looper, MessageDialog msgDialog) {
        super(looper);
        this.outerListener = listener;
        this.dialog = msgDialog;
    }
    final RecycleDeviceConfirmListener outerListener;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // On what 10000 the MessageDialog is dismissed again and the strings_upsuess text shows;
        // any other code shows the reply text instead.
        if (message.what == 10000) {
            dialog.dismiss();
            // The activity is two outer references away: handler to confirm listener to
            // RecycleBinDeleteClickListener.
            MyHomeActivity.getRefreshLayout(outerListener.outerListener.activity).setRefreshing(false);
            ToastUtil.show2(outerListener.outerListener.activity, outerListener.outerListener.activity.getResources().getString(R.string.strings_upsuess), 0);
        } else {
            MyHomeActivity.getRefreshLayout(outerListener.outerListener.activity).setRefreshing(false);
            // message.obj must be a String or null here; null or empty text falls back to
            // strings_wgfwq.
            String hint = (String) message.obj;
            if (TextUtils.isEmpty(hint)) {
                ToastUtil.showAlways(outerListener.outerListener.activity.getApplicationContext(), outerListener.outerListener.activity.getResources().getString(R.string.strings_wgfwq), R.drawable.ic_launcher);
            } else {
                ToastUtil.showAlways(outerListener.outerListener.activity.getApplicationContext(), hint, R.drawable.ic_launcher);
            }
        }
    }
}

/*
 * Handles replies to infrared control requests on the Looper given at construction, and hides the
 * activity's progress first on every message. Code 10000 triggers a fresh getNoChannelTypeDevs
 * request answered by the activity's request handler. Code -1 shows a connection-failure toast,
 * and any other code shows the text in obj.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.infrared.ControlActivity;

/**
 * 红外控制页面_控制监听器
 */
public class InfraredHandler extends Handler {
    final ControlActivity activity;

    public InfraredHandler(ControlActivity parent, Looper looper) {
        super(looper);
        activity = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ControlActivity.hideProgress(activity);
        int what = msg.what;
        Log.e(ControlActivity.initFields(), "handler what == " + what);
        if (what == 10000) {
            DeviceApi.getInstance(activity).getNoChannelTypeDevs(7, ControlActivity.getRequestHandler(activity));
        } else if (what == -1) {
            ControlActivity.showToast(activity, activity.getResources().getString(R.string.connect_failure));
        } else {
            String error = (String) msg.obj;
            // A null or empty obj falls back to the wrong_number_or_password string resource.
            if (TextUtils.isEmpty(error)) {
                ControlActivity.showToast(activity, activity.getResources().getString(R.string.wrong_number_or_password));
            } else {
                ControlActivity.showToast(activity, error);
            }
        }
    }
}

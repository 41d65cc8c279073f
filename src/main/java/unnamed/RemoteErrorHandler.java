/*
 * Handles a TvRemoterActivity request result where code 10000 needs no action. Code -20017 opens
 * the login-expired dialog with the server message. Other codes show a toast: -1 with the network
 * text, the rest with msg.obj or the app_load_error fallback.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvRemoterActivity;

public class RemoteErrorHandler extends Handler {
    final TvRemoterActivity activity;

    public RemoteErrorHandler(TvRemoterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {
        } else if (-20017 == what) {// 已在其他设备登录
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {// 请求超时或是请求失败
            // The indicator started here is hidden by the dismiss after the if chain, so each
            // message ends with loading dismissed.
            TvRemoterActivity.startLoading(activity);
            if (what == -1) {
                ToastUtil.show3(activity, activity.getResources().getString(R.string.network_err));
                TvRemoterActivity.dismissLoading(activity);
            } else {
                // msg.obj must be a String or null on failure.
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    ToastUtil.show3(activity, "" + err);
                } else {
                    ToastUtil.show3(activity, activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
        TvRemoterActivity.dismissLoading(activity);
    }
}

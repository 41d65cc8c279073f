/*
 * Receives the key-fetch result for TvRemoterActivity. Code 10000 stores the returned KeyInfo list
 * on the activity, -20017 opens the login-expired dialog with the server message, and any other
 * code shows a toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvRemoterActivity;

import java.util.ArrayList;

public class KeyFetchHandler extends Handler {
    final TvRemoterActivity activity;

    public KeyFetchHandler(TvRemoterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {// 请求到数据
            // msg.obj is expected to be an ArrayList of KeyInfo, possibly null; the cast is
            // unchecked, so a wrong element type surfaces only when the list is read.
            ArrayList<KeyInfo> list = (ArrayList<KeyInfo>) msg.obj;
            TvRemoterActivity.setKeyList(activity, list);
        } else if (-20017 == what) {// 已在其他设备登录
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {// 请求超时或是请求失败
            // The error branch starts the loading indicator, but the dismiss after the if chain
            // hides it again before the method returns.
            TvRemoterActivity.startLoading(activity);
            if (what == -1) {
                ToastUtil.show3(activity, activity.getResources().getString(R.string.network_err));
                TvRemoterActivity.dismissLoading(activity);
            } else {
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    ToastUtil.show3(activity, "" + err);
                } else {
                    ToastUtil.show3(activity, activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
        // Reached by every branch, so the indicator ends hidden after each message; for -1 dismiss
        // runs twice.
        TvRemoterActivity.dismissLoading(activity);
    }
}

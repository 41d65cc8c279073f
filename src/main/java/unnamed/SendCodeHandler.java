/*
 * Handles the send-verification-code result for BindPhoneActivity. Code 10000 shows a short
 * success toast through ToastUtil.show2; any other code goes through activity.showToast, with -1
 * mapped to the network message.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.BindPhoneActivity;

public class SendCodeHandler extends Handler {
    final BindPhoneActivity activity;

    public SendCodeHandler(BindPhoneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (10000 == what) {// 发送成功
            ToastUtil.show2(activity, activity.getResources().getString(R.string.send_code_success), Toast.LENGTH_SHORT);
        } else {// 请求超时或是请求失败
            if (what == -1) {
                activity.showToast(activity.getResources().getString(R.string.network_err));
            } else {
                // All other codes, including -20017, are treated alike: msg.obj must be a String
                // or null, and null or empty text falls back to app_load_error.
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    activity.showToast(err);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
    }
}

/*
 * Handles a list request's reply for MyHomeUpdateActivity on the given looper and routes by
 * message.what. Code 10000 stores the message's list as the activity's shared list. Code -1 shows
 * the JSON error text. Any other code shows the server's text, or the network error string when
 * that text is null or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

public class DeviceListHandler extends Handler {
    final MyHomeUpdateActivity activity;

    public DeviceListHandler(MyHomeUpdateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (10000 == what) {
            // setSharedList is static, so this call does not use this handler's activity; the cast
            // is unchecked, so the elements are whatever the sender put there.
            MyHomeUpdateActivity.setSharedList((ArrayList)message.obj);
        } else if (what == -1) {
            MyHomeUpdateActivity.callShowToast(this.activity, this.activity.getResources().getString(R.string.jsonExcption));
        } else {
            String errorText = (String)message.obj;
            // For codes other than 10000 and -1, obj is cast to String, so it must be a String or
            // null.
            if (errorText != null && !TextUtils.isEmpty(errorText)) {
                MyHomeUpdateActivity.callShowToast(this.activity, errorText);
            } else {
                MyHomeUpdateActivity.callShowToast(this.activity, this.activity.getResources().getString(R.string.networkError));
            }
        }

    }
}

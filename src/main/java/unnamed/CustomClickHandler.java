/*
 * Handles clicks on Umeng notifications whose action is custom: it always shows the message's
 * custom text as a toast, and when that text is exactly "1" it resets AppConfig.serverAddress to
 * the empty string.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.text.TextUtils;

import com.smarthome.app.YTApplication;
import com.umeng.message.UmengNotificationClickHandler;

public class CustomClickHandler extends UmengNotificationClickHandler {
    final YTApplication app;

    public CustomClickHandler(YTApplication app) {
        super();
        this.app = app;
    }

    @Override
    public void dealWithCustomAction(Context context, final PushMessage msg) {
        // The toast comes before the emptiness check, so it is shown even when msg.custom is
        // empty.
        ToastUtil.showAlways(context, msg.custom, R.drawable.ic_launcher);
        if (!TextUtils.isEmpty(msg.custom)) {
            // Only the exact string "1" triggers the reset; any other value has no effect beyond
            // the toast.
            if ("1".equals(msg.custom)) {
                AppConfig.serverAddress = "";
            }
        }
    }
}

/*
 * On the given looper, stops the life screen's spinner for every message. For code 10000 it
 * reloads the scene list into the screen's data handler, or toasts the connect-to-network text
 * when offline. Any other code toasts the message object's text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.MyLifeActivity;

public class LifeErrorHandler extends Handler {
    final MyLifeActivity activity;

    public LifeErrorHandler(MyLifeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
        if(message.what == 10000) {
            if(!NetworkUtil.isNetworkAvailable(this.activity)) {
                ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.connWifiTips), 2130837942);
            } else {
                GatewayApi.getInstance(this.activity).getSceneList(MyLifeActivity.getDataHandler(this.activity));
            }
        } else {
            // obj must be non-null here, since toString() is called on it directly.
            ToastUtil.showAlways(this.activity, message.obj.toString(), 2130837942);
        }

    }
}

/*
 * Handles a result message for the life screen on the given looper. On code 10000 it reloads the
 * scene list, or toasts when offline. It resets the header to the default text and background when
 * the saved name equals the name in obj. When the grid adapter is empty, it also resets the header
 * and saves the defaults. Other codes toast the message text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.MyLifeActivity;

public class LifeNameHandler extends Handler {
    final MyLifeActivity activity;

    public LifeNameHandler(MyLifeActivity activity, Looper looper) {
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

            String sceneName = (String)message.obj;
            // The "null" default keeps savedName non-null, so equals can be called on it; a null
            // sceneName just makes the check false.
            String savedName = PrefsUtil.getString2(this.activity, AppConfig.serverAddress + "mylife_name", "null");
            if(savedName.equals(sceneName)) {
                MyLifeActivity.getNameView(this.activity).setText("轻松愉悦健康,即是最好的生活");
                MyLifeActivity.getBackgroundLayout(this.activity).setBackgroundResource(2130837851);
            }

            // Both resets can happen for one message; only this one also writes the defaults back
            // to preferences.
            if(MyLifeActivity.getGridAdapter(this.activity) != null && MyLifeActivity.getGridAdapter(this.activity).getCount() == 0) {
                MyLifeActivity.getNameView(this.activity).setText("轻松愉悦健康,即是最好的生活");
                MyLifeActivity.getBackgroundLayout(this.activity).setBackgroundResource(2130837851);
                PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_name", "轻松愉悦健康,即是最好的生活");
                PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_picurl", "null");
            }
        } else {
            // obj must be non-null, since toString() is called on it directly.
            ToastUtil.showAlways(this.activity, message.obj.toString(), 2130837942);
        }

    }
}

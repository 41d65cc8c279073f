/*
 * On code 10000, takes the SceneInfo in obj as the new header scene. It broadcasts the gate_chage
 * action, shows the scene's name and background, and saves the name and picture URL. It then
 * reloads the scene list, or toasts when offline. Other codes stop the spinner and toast the
 * message text when obj is non-null.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.MyLifeActivity;

public class LifeSaveHandler extends Handler {
    final MyLifeActivity activity;

    public LifeSaveHandler(MyLifeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.what == 10000) {
            Intent intent = new Intent();
            intent.setAction("com.smarthome.main.MainActivity.gate_chage");
            // StateChangeReceiver reloads the home screen's rooms when it gets this action.
            this.activity.getApplicationContext().sendBroadcast(intent);
            SceneInfo scene = (SceneInfo)message.obj;
            MyLifeActivity.getNameView(this.activity).setText(scene.getSceneName());
            this.activity.loadBackground(scene.getPicUrl());
            // These are the same server-prefixed keys that LifeListHandler and LifeNameHandler
            // use, so their checks see this scene's name.
            PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_name", scene.getSceneName());
            PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_picurl", scene.getPicUrl());
            if(!NetworkUtil.isNetworkAvailable(this.activity)) {
                // In this branch the spinner is stopped only when offline; the online path leaves
                // it as it is.
                MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
                ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.connWifiTips), 2130837942);
            } else {
                GatewayApi.getInstance(this.activity).getSceneList(MyLifeActivity.getDataHandler(this.activity));
            }
        } else {
            MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
            if(message.obj != null) {
                ToastUtil.showAlways(this.activity, message.obj.toString(), 2130837942);
            }
        }

    }
}

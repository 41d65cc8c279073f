/*
 * Dispatches scene-grid events for the life screen by message.what. Code 1 turns on the spinner
 * and activates the scene in obj through the gateway API, reporting to the shop handler; offline,
 * it stops the spinner and toasts instead. Code 2 opens the scene menu only when
 * AppConfig.logLevel is 1. The menu's rename, delete and move buttons go to the edit,
 * delete-confirm and timer listeners, which reach the activity through this handler's field.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.smarthome.main.MyLifeActivity;

public class LifeMessageHandler extends Handler {
    final MyLifeActivity activity;

    public LifeMessageHandler(MyLifeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The cast comes before the switch, so obj must be a SceneInfo or null for every code;
        // codes other than 1 and 2 do nothing.
        SceneInfo scene = (SceneInfo)message.obj;
        switch(message.what) {
            case 1:
                MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(true);
                if(!NetworkUtil.isNetworkAvailable(this.activity)) {
                    MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
                    ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.connWifiTips), 2130837942);
                    // This break ends case 1 early, so no activation request is sent while
                    // offline.
                    break;
                }

                GatewayApi.getInstance(this.activity).activateScene(scene.getSceneId(), scene, MyLifeActivity.getShopHandler(this.activity));
                break;
            case 2:
                Log.e("", "MyLifeActivity long click");
                if(AppConfig.logLevel == 1) {
                    ImageButtonDialog menu = new ImageButtonDialog(this.activity);
                    menu.show();
                    menu.setRenameListener(new EditSceneClickListener(this, scene, menu));
                    menu.setDeleteListener(new ShowConfirmClickListener(this, menu, scene));
                    // The menu's move button is bound to the timer toggle.
                    menu.setMoveListener(new TimerConfirmClickListener(this, scene, menu));
                } else {
                    ToastUtil.show2(this.activity, this.activity.getResources().getString(R.string.unauthorized), 0);
                }
        }

    }
}

/*
 * Toggles a scene's timer from the scene menu's move button. With no TimingInfo it stops the
 * spinner and shows a short toast. Otherwise it starts the spinner and acts on getDevUse: devUse 1
 * sends status 2 for that timer id, devUse 2 sends status 1, and both report to the screen's QR
 * handler. Any other devUse just stops the spinner. The menu is dismissed at the end on every
 * path.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.smarthome.main.MyLifeActivity;

class TimerConfirmClickListener implements View.OnClickListener {
    final LifeMessageHandler outer;
    private final SceneInfo scene;
    private final ImageButtonDialog menu;

    TimerConfirmClickListener(LifeMessageHandler outer, SceneInfo scene, ImageButtonDialog menu) {
        this.outer = outer;
        this.scene = scene;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Log.e("", "定时");
        this.scene.getIsTiming();
        TimingInfo timing = this.scene.getTimingInfo();
        if(timing != null) {
            MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(true);
            if(timing.getDevUse() == 1) {
                // When offline, the spinner started above is turned off again before the toast,
                // since no request is sent.
                if(!NetworkUtil.isNetworkAvailable(this.outer.activity)) {
                    MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(false);
                    ToastUtil.showAlways(this.outer.activity, this.outer.activity.getResources().getString(R.string.connWifiTips), 2130837942);
                } else {
                    GatewayApi.getInstance(this.outer.activity).setTimerStatus(timing.getTimeId(), 2, MyLifeActivity.getQrHandler(this.outer.activity));
                }
            } else if(timing.getDevUse() == 2) {
                if(!NetworkUtil.isNetworkAvailable(this.outer.activity)) {
                    MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(false);
                    ToastUtil.showAlways(this.outer.activity, this.outer.activity.getResources().getString(R.string.connWifiTips), 2130837942);
                } else if(!NetworkUtil.isNetworkAvailable(this.outer.activity)) {
                    MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(false);
                    ToastUtil.showAlways(this.outer.activity, this.outer.activity.getResources().getString(R.string.connWifiTips), 2130837942);
                } else {
                    GatewayApi.getInstance(this.outer.activity).setTimerStatus(timing.getTimeId(), 1, MyLifeActivity.getQrHandler(this.outer.activity));
                }
            } else {
                // An unrecognised devUse sends no request, so only the spinner needs undoing.
                MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(false);
            }
        } else {
            MyLifeActivity.getRefreshLayout(this.outer.activity).setRefreshing(false);
            Toast.makeText(this.outer.activity.getApplicationContext(), "未设置定时，请添加!", Toast.LENGTH_SHORT).show();
        }

        // This line is reached on every branch, whether a request was sent or not.
        this.menu.dismiss();
    }
}

/*
 * Deletes a scene once the user confirms: the click closes the message dialog and starts the life
 * screen's spinner, then either shows the connect-to-network toast or asks the gateway API to
 * delete the scene, passing the screen's refresh handler.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.MyLifeActivity;

class ConfirmActionClickListener implements View.OnClickListener {
    /**
     * Reaches the screen through two hops: this menu listener's outer handler holds the activity.
     */
    final ShowConfirmClickListener outer;
    private final MessageDialog dialog;
    private final SceneInfo scene;

    ConfirmActionClickListener(ShowConfirmClickListener outer, MessageDialog dialog, SceneInfo scene) {
        this.outer = outer;
        this.dialog = dialog;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The spinner is turned on before the network check, so the offline branch must turn it
        // off again; on the online path nothing here turns it off.
        MyLifeActivity.getRefreshLayout(this.outer.outer.activity).setRefreshing(true);
        if(!NetworkUtil.isNetworkAvailable(this.outer.outer.activity)) {
            MyLifeActivity.getRefreshLayout(this.outer.outer.activity).setRefreshing(false);
            ToastUtil.showAlways(this.outer.outer.activity, this.outer.outer.activity.getResources().getString(R.string.connWifiTips), 2130837942);
        } else {
            GatewayApi.getInstance(this.outer.outer.activity).deleteScene(this.scene, MyLifeActivity.getRefreshHandler(this.outer.outer.activity));
        }

    }
}

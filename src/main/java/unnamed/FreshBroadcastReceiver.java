package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smarthome.view.MyHomeActivity;

/**
 * Reloads the rooms when the gateway changes, and shows or hides the add-room button.
 */
public class FreshBroadcastReceiver extends BroadcastReceiver {
    final MyHomeActivity activity;

    public FreshBroadcastReceiver(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e(MyHomeActivity.getTag(), "NotifyFreshBroast action == " + action);
        if ("com.smarthome.main.MainActivity.gate_chage".equals(action)) {
            MyHomeActivity.loadRoomsOf(activity);
        } else if ("com.smarthome.main.MainActivity.show_add_btn_scene".equals(action)) {
            boolean show = intent.getIntExtra("SHOW_STATE", 2) == 1;
            MyHomeActivity.setFirstLoad(activity, show);
            MyHomeActivity.getAddRoomButton(activity).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

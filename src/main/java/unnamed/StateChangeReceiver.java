/*
 * Reacts to two broadcast actions for the home screen and ignores all others. The gate_chage
 * action reloads the rooms. The show_add_btn_scene action shows or hides the add button according
 * to its SHOW_STATE extra and sets the activity's first-load flag to match.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

public class StateChangeReceiver extends BroadcastReceiver {
    final MyHomeUpdateActivity activity;

    public StateChangeReceiver(MyHomeUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e(MyHomeUpdateActivity.getClassName(), "NotifyFreshBroast action == " + action);
        if("com.smarthome.main.MainActivity.gate_chage".equals(action)) {
            MyHomeUpdateActivity.callLoadRooms(this.activity);
        } else if("com.smarthome.main.MainActivity.show_add_btn_scene".equals(action)) {
            // A missing extra defaults to 2, which takes the hide branch; only 1 shows the button.
            int showState = intent.getIntExtra("SHOW_STATE", 2);
            if(1 == showState) {
                MyHomeUpdateActivity.setFirstLoad(this.activity, true);
                // 0 is View.VISIBLE; the 4 below is View.INVISIBLE, which keeps the button's space
                // in the layout.
                MyHomeUpdateActivity.getAddButton(this.activity).setVisibility(0);
            } else {
                MyHomeUpdateActivity.setFirstLoad(this.activity, false);
                MyHomeUpdateActivity.getAddButton(this.activity).setVisibility(4);
            }
        }

    }
}

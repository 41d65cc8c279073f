/*
 * Marks a key as learned when the NumericKeyActivity add_key broadcast arrives. It looks up the
 * extra id among the activity's key items, sets study status 1 on each match and refreshes the
 * grid adapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.smarthome.infrared.NumericKeyActivity;

import java.util.ArrayList;

public class NumericKeyAddKeyReceiver extends BroadcastReceiver {
    final NumericKeyActivity activity;

    public NumericKeyAddKeyReceiver(NumericKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String broadcast = intent.getAction();
        if (broadcast.equals("com.smarthome.infrared.NumericKeyActivity.add_key")) {
            // -1 is the default when the extra is missing, and a broadcast without an id changes
            // nothing.
            int id = intent.getIntExtra("id", -1);
            if (NumericKeyActivity.getKeyItems(activity) != null && NumericKeyActivity.getKeyItems(activity).size() > 0 && -1 != id) {
                for (KeyInfo key : (ArrayList<KeyInfo>) NumericKeyActivity.getKeyItems(activity)) {
                    if (id == key.getId()) {
                        key.setStudyStatus(1);
                        // notifyDataSetChanged does not change the list, so the loop keeps
                        // iterating after a match and refreshes once per matching key.
                        NumericKeyActivity.getKeyAdapter(activity).notifyDataSetChanged();
                    }
                }
            }
        }
    }
}

/*
 * Listens for the add_key and study_close broadcasts of TvRemoterActivity and updates the study
 * status of the key whose id is in the "id" extra. It changes the key in both the activity's grid
 * list and its full key list, then refreshes the grid adapter or that key's button background. It
 * reads whatever lists the activity holds when the broadcast arrives, as filled by KeyListHandler
 * or KeyFetchHandler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.smarthome.infrared.TvRemoterActivity;

import java.util.ArrayList;

// 接收按键状态广播
public class KeyStateReceiver extends BroadcastReceiver {
    final TvRemoterActivity activity;

    public KeyStateReceiver(TvRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must not be null, since equals is called on it.
        String action = intent.getAction();
        if (action.equals("com.smarthome.infrared.TvRemoterActivity.add_key")) {
            // A missing extra reads as -1. The grid pass skips that value, while the key-list pass
            // compares it against key ids as is.
            int id = intent.getIntExtra("id", -1);
            if (TvRemoterActivity.getGridKeys(activity) != null && TvRemoterActivity.getGridKeys(activity).size() > 0) {
                if (-1 != id) {
                    for (KeyInfo ks : (ArrayList<KeyInfo>) TvRemoterActivity.getGridKeys(activity)) {
                        if (id == ks.getId()) {
                            ks.setStudyStatus(1);
                            // The adapter is notified once per matching key inside the loop.
                            TvRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                        }
                    }
                }
            }
            if (TvRemoterActivity.getKeyList(activity) != null && TvRemoterActivity.getKeyList(activity).size() > 0) {
                for (KeyInfo ks : (ArrayList<KeyInfo>) TvRemoterActivity.getKeyList(activity)) {
                    if (id == ks.getId()) {
                        ks.setStudyStatus(1);
                        TvRemoterActivity.updateButtonBackground(activity, ks);
                    }
                }
            }
        } else if (action.equals("com.smarthome.infrared.TvRemoterActivity.study_close")) {
            // On study_close a matching key gets status 1 if it is checked and 0 if not, so the
            // status follows the key's checked flag; for example, id 7 with an unchecked key 7
            // resets it to 0.
            int id = intent.getIntExtra("id", -1);
            if (TvRemoterActivity.getGridKeys(activity) != null && TvRemoterActivity.getGridKeys(activity).size() > 0) {
                if (-1 != id) {
                    for (KeyInfo ks : (ArrayList<KeyInfo>) TvRemoterActivity.getGridKeys(activity)) {
                        if (id == ks.getId() && ks.isChecked()) {
                            ks.setStudyStatus(1);
                            TvRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                        } else if (id == ks.getId() && !ks.isChecked()) {
                            ks.setStudyStatus(0);
                            TvRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                        }
                    }
                }
            }
            if (TvRemoterActivity.getKeyList(activity) != null && TvRemoterActivity.getKeyList(activity).size() > 0) {
                // Keys in the full list are redrawn through updateButtonBackground rather than the
                // grid adapter.
                for (KeyInfo ks : (ArrayList<KeyInfo>) TvRemoterActivity.getKeyList(activity)) {
                    if (id == ks.getId() && ks.isChecked()) {
                        ks.setStudyStatus(1);
                        TvRemoterActivity.updateButtonBackground(activity, ks);
                    } else if (id == ks.getId() && !ks.isChecked()) {
                        ks.setStudyStatus(0);
                        TvRemoterActivity.updateButtonBackground(activity, ks);
                    }
                }
            }
        }
    }
}

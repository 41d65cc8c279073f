/*
 * Updates the study status of infrared keys in CustomRemoterActivity when study broadcasts arrive.
 * The add_key action sets status 1 on every key whose id matches the intent's id extra. The
 * study_close action sets status 1 on a matching key that is checked and 0 on one that is not.
 * Both actions return early when the key list is null or empty or the id extra is missing, and
 * every status change is followed by an adapter refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.smarthome.infrared.CustomRemoterActivity;

import java.util.ArrayList;

/**
 *
 * 学习广播监听器
 */
public class KeyStudyReceiver extends BroadcastReceiver {


    final CustomRemoterActivity activity;

    public KeyStudyReceiver(CustomRemoterActivity customRemoterActivity){
        activity = customRemoterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.smarthome.infrared.CustomRemoterActivity.add_key")) {
            // -1 is the default when the id extra is absent, and the guard below treats it as no
            // key.
            int keyId = intent.getIntExtra("id", (-1));
            if (null == CustomRemoterActivity.getKeyList(activity)
                    || CustomRemoterActivity.getKeyList(activity).size() <= 0
                    || (-1) == keyId) {
                return;
            }

            for (KeyInfo key : (ArrayList<KeyInfo>) CustomRemoterActivity.getKeyList(activity)) {
                if (keyId == key.getId()) {
                    key.setStudyStatus(1);
                    CustomRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                }
            }
        } else if (action.equals("com.smarthome.infrared.CustomRemoterActivity.study_close")) {
            int stopKeyId = intent.getIntExtra("id", (-1));
            if (null == CustomRemoterActivity.getKeyList(activity)
                    || CustomRemoterActivity.getKeyList(activity).size() <= 0
                    || (-1) == stopKeyId) {
                return;
            }

            for (KeyInfo key : (ArrayList<KeyInfo>) CustomRemoterActivity.getKeyList(activity)) {
                Log.e("id=" + stopKeyId + ";key=", key.toString());
                // The checked flag decides the outcome: a checked key keeps status 1 after study
                // closes, an unchecked one falls back to 0.
                if ((stopKeyId == key.getId()) && key.isChecked()) {
                    key.setStudyStatus(1);
                    CustomRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                } else if ((stopKeyId == key.getId()) && !key.isChecked()) {
                    key.setStudyStatus(0);
                    CustomRemoterActivity.getAdapter(activity).notifyDataSetChanged();
                }
            }
        }
    }

}

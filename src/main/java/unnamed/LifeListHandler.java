/*
 * Shows a scene-list reply on the life screen, stopping the spinner for every message. Code 10000
 * with a non-empty list fills the grid and takes the header name and background from the scene
 * whose isLast is 1. A null or empty list instead resets the header to the default text and
 * background, saves those defaults, and clears the grid. Code -20016 hands the grid null items.
 * Code -1 toasts the JSON error text; other codes toast the server text or the network error
 * string.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyLifeActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class LifeListHandler extends Handler {
    final MyLifeActivity activity;

    public LifeListHandler(MyLifeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
        int what = message.what;
        Log.e(MyLifeActivity.getTag(), "code == " + what);
        if(10000 == what) {
            ArrayList scenes = (ArrayList)message.obj;
            // A null list and an empty list both take the reset branch.
            if(scenes != null && scenes.size() > 0) {
                MyLifeActivity.getGridAdapter(this.activity).setItems(scenes);

                Iterator iterator = scenes.iterator();

                // Every scene is checked, so if two scenes have isLast 1, the later one in list
                // order wins the header.
                while(iterator.hasNext()) {
                    SceneInfo scene = (SceneInfo)iterator.next();
                    if(1 == scene.getIsLast()) {
                        MyLifeActivity.getNameView(this.activity).setText(scene.getSceneName());
                        this.activity.loadBackground(scene.getPicUrl());
                    }
                }
            } else {
                MyLifeActivity.getNameView(this.activity).setText("轻松愉悦健康,即是最好的生活");
                MyLifeActivity.getBackgroundLayout(this.activity).setBackgroundResource(2130837851);
                // The keys are prefixed with AppConfig.serverAddress, so each server keeps its own
                // saved name; LifeNameHandler reads and writes these same keys.
                PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_name", "轻松愉悦健康,即是最好的生活");
                PrefsUtil.putString(this.activity, AppConfig.serverAddress + "mylife_picurl", "null");
                MyLifeActivity.getGridAdapter(this.activity).clear();
            }

            MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
        } else if(what == -20016) {
            // This code shows no toast.
            MyLifeActivity.getGridAdapter(this.activity).setItems((ArrayList)null);
        } else {
            MyLifeActivity.getRefreshLayout(this.activity).setRefreshing(false);
            if(what == -1) {
                ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.jsonExcption), 2130837942);
            } else {
                String errorText = (String)message.obj;
                if(errorText != null && !TextUtils.isEmpty(errorText)) {
                    ToastUtil.showAlways(this.activity, errorText, 2130837942);
                } else {
                    ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.networkError), 2130837942);
                }
            }
        }

    }
}

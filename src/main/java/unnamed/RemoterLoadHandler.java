/*
 * Builds the key grid of CustomRemoterActivity from a key-list query result delivered on the given
 * looper. On code 10000 it replaces the activity's key list with the keys in msg.obj, stamping
 * each with the current remoter's image, remoter id and sort id plus a user-state flag. It then
 * sizes a new CustomGridAdapter to the screen height minus the title bar and attaches the adapter
 * and list to the grid view. -20017 opens the login-expired dialog; other codes close the progress
 * indicator and show a network, server or generic failure message.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.smarthome.infrared.CustomRemoterActivity;

import java.util.ArrayList;

/**
 *
 * 加载UI线程Handler
 */
public class RemoterLoadHandler extends Handler {

    final CustomRemoterActivity activity;

    public RemoterLoadHandler(CustomRemoterActivity customRemoterActivity, Looper mainLooper) {
        super(mainLooper);
        activity = customRemoterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {//查询遥控器按键
            CustomRemoterActivity.dismissProgress(activity);
            // Clearing first means a null or empty result leaves the key list empty.
            CustomRemoterActivity.getKeyList(activity).clear();
            // msg.obj must be an ArrayList of KeyInfo or null; null or empty skips the copy loop
            // below.
            CustomRemoterActivity.setRemoteKeys(activity, (ArrayList<KeyInfo>) msg.obj);

            if (null != CustomRemoterActivity.getRemoteKeys(activity) && CustomRemoterActivity.getRemoteKeys(activity).size() > 0) {
                if (null != CustomRemoterActivity.getKeyList(activity) && CustomRemoterActivity.getKeyList(activity).size() > 0) {
                    CustomRemoterActivity.getKeyList(activity).clear();
                }
                for (KeyInfo info : (ArrayList<KeyInfo>) CustomRemoterActivity.getRemoteKeys(activity)) {
                    info.setImgUrl(CustomRemoterActivity.getRemoter(activity).getImgId());
                    info.setRemoteId(CustomRemoterActivity.getRemoter(activity).getRemoterId());
                    info.setKeyNum(CustomRemoterActivity.getRemoter(activity).getSortId());
                    // A key is user state unless its isDefault value is 0 and its name is empty;
                    // for example isDefault 0 with an empty name gives false, while isDefault 1
                    // with an empty name gives true.
                    if (info.getIsDefault() == 0 && TextUtils.isEmpty(info.getKeyName())) {
                        info.setUserState(false);
                    } else {
                        info.setUserState(true);
                    }
                    CustomRemoterActivity.getKeyList(activity).add(info);
                }
            }

            if (null != CustomRemoterActivity.getKeyList(activity) && CustomRemoterActivity.getKeyList(activity).size() > 0) {
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // Available height is the display height minus the title layout height; for
                // example 1920 minus 144 gives 1776 for the adapter.
                int height = wm.getDefaultDisplay().getHeight() - CustomRemoterActivity.getTitleLayout(activity).getHeight();

                CustomRemoterActivity.setAdapter(activity,new CustomGridAdapter(activity,CustomRemoterActivity.getGridView(activity),
                        height, CustomRemoterActivity.getKeyList(activity)));
                CustomRemoterActivity.getGridView(activity).setAdapter(CustomRemoterActivity.getAdapter(activity));
                CustomRemoterActivity.getGridView(activity).setKeyList(CustomRemoterActivity.getKeyList(activity));
            } else {
                CustomRemoterActivity.dismissProgress(activity);
            }
        } else if (-20017 == what) {
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {
            CustomRemoterActivity.dismissProgress(activity);
            if ((-1) == what) {
                CustomRemoterActivity.showToast(activity, activity.getResources().getString(
                        R.string.network_disable));
            } else {
                String message = (String) msg.obj;
                if (message == null || TextUtils.isEmpty(message)) {
                    CustomRemoterActivity.showToast(activity, activity.getResources().getString(
                            R.string.operate_failure));
                } else {
                    CustomRemoterActivity.showToast(activity, message);
                }
            }
        }
    }
}

/*
 * Handles the reply to a room-list request on the given looper. Every reply first triggers a
 * refresh and stops the pull-to-refresh spinner, then branches on what. 10000 stores the room list
 * in obj and shows it with the last room selected. -1 shows a server-error toast, and any other
 * code shows obj as a message or a generic failure text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

public class GroupHandler extends Handler {
    final MyHomeUpdateActivity activity;
    public GroupHandler(MyHomeUpdateActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MyHomeUpdateActivity.triggerRefresh(activity);
        MyHomeUpdateActivity.getRefreshLayout(activity).setRefreshing(false);
        int result = message.what;
        Log.e(MyHomeUpdateActivity.getClassName(), "getGroupHandler what == " + result);
        if(result == 10000) {
            MyHomeUpdateActivity.setRooms(activity, (ArrayList) message.obj);
            if(MyHomeUpdateActivity.getRooms(activity) != null && MyHomeUpdateActivity.getRooms(activity).size() > 0) {
                // The last room becomes current: with three rooms the index is set to 2.
                MyHomeUpdateActivity.setCurrentIndex(activity, MyHomeUpdateActivity.getRooms(activity).size() - 1);
                activity.showRooms(MyHomeUpdateActivity.getRooms(activity), MyHomeUpdateActivity.getCurrentIndex(activity));
                // The selected room's picture URL is saved under the server address plus "room",
                // so each server keeps its own value.
                PrefsUtil.putString(activity, AppConfig.serverAddress + "room",
                        ((Room) MyHomeUpdateActivity.getRooms(activity).get(MyHomeUpdateActivity.getCurrentIndex(activity))).getPicUrl());
            } else {
                // A null or empty list clears the room tabs instead of showing anything.
                MyHomeUpdateActivity.callClearTabs(activity);
                Log.e(MyHomeUpdateActivity.getClassName(), "unbing5");
            }
        } else if(result == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.server_exception), R.drawable.ic_status_unknown);
        } else {
            String ms = (String) message.obj;
            // Here obj must be a String; a null or empty one falls back to the generic failure
            // text.
            if (TextUtils.isEmpty(ms)) {
                ToastUtil.showAlways(activity.getApplicationContext(),
                        activity.getResources().getString(R.string.get_data_fail), R.drawable.ic_status_unknown);
            } else {
                ToastUtil.showAlways(activity.getApplicationContext(), ms, R.drawable.ic_status_unknown);
            }
        }
    }

}

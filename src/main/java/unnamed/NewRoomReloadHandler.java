package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;

/**
 * Receives the room list result and rebuilds the room tabs.
 */
public class NewRoomReloadHandler extends Handler {
    final MyHomeActivity activity;

    public NewRoomReloadHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        {
            {
                // Rooms are reloaded and refreshing stops for every message, before what is
                // checked.
                MyHomeActivity.reloadRooms(activity);
            }
            MyHomeActivity.getRefreshLayout(activity).setRefreshing(false);
            int what = message.what;
            Log.e(MyHomeActivity.getTag(), "getGroupHandler what == " + what);
            if (what == 10000) {
                // On success obj is the room list, which replaces the activity's rooms.
                MyHomeActivity.setRooms(activity, (ArrayList) message.obj);
                if (MyHomeActivity.getRooms(activity) != null && MyHomeActivity.getRooms(activity).size() > 0) {
                    // Selects the last room. The tab container then scrolls down 1000 pixels.
                    MyHomeActivity.setCurrentPosition(activity,MyHomeActivity.getRooms(activity).size() - 1);
                    activity.setupRooms(MyHomeActivity.getRooms(activity),
                            MyHomeActivity.getCurrentPosition(activity));
                    MyHomeActivity.getTabContainer(activity).scrollBy(0, 1000);
                    // Stores the selected room's picture URL under a key prefixed by the server
                    // address, so each server keeps its own value.
                    PrefsUtil
                            .putString(
                                    activity,
                                    AppConfig.serverAddress + "room",
                                    ((Room) MyHomeActivity.getRooms(activity).get(
                                            MyHomeActivity.getCurrentPosition(activity))).getPicUrl());
                }

            } else if (what == -1) {
                ToastUtil.showAlways(activity.getApplicationContext(), activity
                        .getResources().getString(R.string.strings_server_exception), R.drawable.ic_launcher);
            } else if (what == -20016){
                // For -20016 the tabs, pages and background are reset instead of showing a toast.
                if (MyHomeActivity.getTabContainer(activity) != null) {
                    MyHomeActivity.getTabContainer(activity).removeAllViews();
                }

                if (MyHomeActivity.getViewPager(activity) != null) {
                    MyHomeActivity.getViewPager(activity).removeAllViews();
                }

                MyHomeActivity.getRootLayout(activity).setBackgroundResource(R.drawable.main_bg);

            }
            else {
                // Any other code takes obj as a message, falling back to the generic resource
                // string.
                String hint = (String) message.obj;
                if (TextUtils.isEmpty(hint)) {
                    ToastUtil.showAlways(activity.getApplicationContext(),
                            activity.getResources().getString(
                                    R.string.strings_wgfwq), R.drawable.ic_launcher);
                } else {
                    ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.ic_launcher);
                }
            }
        }
    }
}

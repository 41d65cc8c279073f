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
 * Receives the room list that a pull-to-refresh asked for and rebuilds the room tabs.
 */
public class RoomListRefreshHandler extends Handler {
    final MyHomeActivity activity;

    public RoomListRefreshHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MyHomeActivity.reloadRooms(activity);
        MyHomeActivity.getRefreshLayout(activity).setRefreshing(false);
        int what = message.what;
        Log.e(MyHomeActivity.getTag(), "getGroupHandler what == " + what);
        if (what == 10000) {
            MyHomeActivity.setRooms(activity, (ArrayList) message.obj);
            ArrayList rooms = MyHomeActivity.getRooms(activity);
            if (rooms != null && rooms.size() > 0) {
                // The room marked last is selected; with none marked the first stays selected.
                for (int i = 0; i < rooms.size(); i++) {
                    if (((Room) rooms.get(i)).getIsLast() == 1) {
                        MyHomeActivity.setCurrentPosition(activity, i);
                    }
                }
                int position = MyHomeActivity.getCurrentPosition(activity);
                activity.setupRooms(rooms, position);
                activity.scrollTabTo(position);
                PrefsUtil.putString(activity, AppConfig.serverAddress + "room",
                        ((Room) rooms.get(position)).getPicUrl());
            } else {
                MyHomeActivity.getTabContainer(activity).removeAllViews();
                MyHomeActivity.getViewPager(activity).removeAllViews();
            }
        } else if (what == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
        } else if (what == -20016) {
            // The gateway has no rooms: tabs, pages and background are reset.
            MyHomeActivity.getTabContainer(activity).removeAllViews();
            MyHomeActivity.getViewPager(activity).removeAllViews();
            MyHomeActivity.getRootLayout(activity).setBackgroundResource(R.drawable.main_bg);
        } else {
            String hint = (String) message.obj;
            if (TextUtils.isEmpty(hint)) {
                hint = activity.getResources().getString(R.string.abnormal_server);
            }
            ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.toastshow_p);
        }
    }
}

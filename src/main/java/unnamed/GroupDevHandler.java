package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Receives the devices of the selected room and fills every room page with them.
 */
public class GroupDevHandler extends Handler {
    final MyHomeActivity activity;

    public GroupDevHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MyHomeActivity.reloadRooms(activity);
        MyHomeActivity.getRefreshLayout(activity).setRefreshing(false);
        int what = message.what;
        if (what == 10000) {
            ArrayList devices = (ArrayList) message.obj;
            if (devices != null) {
                MyHomeActivity.getPendingList(activity).clear();
                MyHomeActivity.getPendingList(activity).addAll(devices);
                Log.e(MyHomeActivity.getTag(), "getGoupDevHandler devArray len == " + devices.size());
                Iterator iterator = MyHomeActivity.getGridAdapters(activity).values().iterator();
                while (iterator.hasNext()) {
                    TextListAdapter adapter = (TextListAdapter) iterator.next();
                    ArrayList items = new ArrayList(devices);
                    // An administrator also gets the entry that adds a device, kept last.
                    if (AppConfig.logLevel == 1) {
                        DeviceInfo bindItem = new DeviceInfo();
                        bindItem.setDev(false);
                        bindItem.setGroupId(devices.size() > 0 ? ((DeviceInfo) devices.get(0)).getGroupId() : 0);
                        bindItem.setChannelName(activity.getResources().getString(R.string.add));
                        bindItem.setDevImgIndex(R.drawable.pinned_7f020005);
                        items.add(bindItem);
                    }
                    adapter.clear();
                    adapter.addItems(items);
                    adapter.notifyDataSetChanged();
                }
            }
            MyHomeActivity.getViewPager(activity).setCurrentItem(MyHomeActivity.getCurrentPosition(activity));
        } else if (what == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
        } else {
            String hint = (String) message.obj;
            if (TextUtils.isEmpty(hint)) {
                hint = activity.getResources().getString(R.string.abnormal_server);
            }
            ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.toastshow_p);
        }
    }
}

/*
 * Applies a group-devices reply to MyHomeUpdateActivity on the given looper. For code 10000 the
 * device list replaces the activity's page list and is copied into every adapter in the adapter
 * map, and the pager then returns to the activity's current index. When AppConfig.logLevel is 1,
 * each adapter also gets a trailing "add" entry. Code -1 toasts the JSON error text. Other codes
 * toast the message's text, or the network error string when that text is empty.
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
import java.util.Iterator;
import java.util.Map;

public class GroupDeviceHandler extends Handler {
    final MyHomeUpdateActivity activity;

    public GroupDeviceHandler(MyHomeUpdateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // These two calls run for every message, so the spinner stops whatever message.what holds.
        MyHomeUpdateActivity.triggerRefresh(this.activity);
        MyHomeUpdateActivity.getRefreshLayout(this.activity).setRefreshing(false);
        int what = message.what;
        Iterator iterator;
        Map.Entry entry;
        if (10000 == what) {
            ArrayList devices = (ArrayList)message.obj;
            // A null list skips all list and adapter updates, but the pager reset below still
            // runs.
            if (devices != null ) {
                MyHomeUpdateActivity.getPageList(this.activity).clear();
                MyHomeUpdateActivity.getPageList(this.activity).addAll(devices);
                Log.e(MyHomeUpdateActivity.getClassName(), "getGoupDevHandler 设备个数 devArray len == " + devices.size());
                // Every adapter in the map receives the same devices; the key is only used for
                // logging and lookup.
                iterator = MyHomeUpdateActivity.getAdapterMap(this.activity).entrySet().iterator();

                while(iterator.hasNext()) {
                    entry = (Map.Entry)iterator.next();
                    Integer key = (Integer)entry.getKey();
                    Log.e(MyHomeUpdateActivity.getClassName(), "key == " + key);
                    // The adapter is fetched again by key from the same map, so it is the entry's
                    // value.
                    TextListAdapter adapter = (TextListAdapter)MyHomeUpdateActivity.getAdapterMap(this.activity).get(key);
                    // A new list is built for each key, so no two adapters are handed the same
                    // list instance.
                    ArrayList items = new ArrayList();
                    if (AppConfig.logLevel == 1) {
                        Log.e(MyHomeUpdateActivity.getClassName(), "bind == ");
                        // The extra entry is marked as not a device. It takes its group id from
                        // the first device, or 0 when the list is empty. For example, devices [A
                        // (group 5), B] become A, B, then the add entry with group 5.
                        DeviceInfo bindItem = new DeviceInfo();
                        bindItem.setDev(false);
                        if (devices.size() > 0) {
                            bindItem.setGroupId(((DeviceInfo)devices.get(0)).getGroupId());
                        } else {
                            bindItem.setGroupId(0);
                        }

                        bindItem.setChannelName(this.activity.getResources().getString(R.string.add));
                        bindItem.setDevImgIndex(2130837509);
                        items.add(bindItem);
                        // The devices go in front of the bind entry, which stays last
                        items.addAll(items.size() - 1, devices);
                    } else {
                        items.addAll(devices);
                    }

                    // The adapter is cleared, refilled, and only then notified, so it redraws once
                    // with the full new contents.
                    adapter.clear();
                    adapter.addItems(items);
                    adapter.notifyDataSetChanged();
                }
            }

            // This runs for any 10000 message, including one whose list is null.
            MyHomeUpdateActivity.getViewPager(this.activity).setCurrentItem(MyHomeUpdateActivity.getCurrentIndex(this.activity));
        } else if (what == -1) {
            ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.jsonExcption), 2130837942);
        } else {
            String errorText = (String)message.obj;
            // TextUtils.isEmpty is true for both null and "", so both fall back to the network
            // error string.
            if (TextUtils.isEmpty(errorText)) {
                ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.networkError), 2130837942);
            } else {
                ToastUtil.showAlways(this.activity.getApplicationContext(), errorText, 2130837942);
            }
        }

    }
}

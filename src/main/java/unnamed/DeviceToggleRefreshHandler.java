package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

/**
 * Description : 单个设备开关处理类
 */

public class DeviceToggleRefreshHandler extends Handler {
    /**
     * Same handling as CurtainOnOffHandler, with the same log text.
     */
    public DeviceToggleRefreshHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    final MyHomeActivity activity;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        String tag = MyHomeActivity.getTag();
        Log.e(tag, "singleOnOrOffHandler what == " + what);
        if (what == 10000) {
            // Unboxing throws if obj is null or not an Integer.
            int groupId = (Integer) msg.obj;
            Log.e(MyHomeActivity.getTag(), "singleOnOrOffHandler groupId == " + groupId);
            // Refreshes only the adapter of the returned group. An unknown id is ignored.
            if (MyHomeActivity.getGridAdapters(activity).containsKey(groupId)) {
                ((TextListAdapter) MyHomeActivity.getGridAdapters(activity).get(groupId)).notifyDataSetChanged();
            }
        } else if (what == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(), activity
                    .getResources().getString(R.string.strings_server_exception), R.drawable.ic_launcher);
        } else {
            // For codes other than 10000 and -1, obj is the message; null or empty uses the
            // generic string.
            String hint = (String) msg.obj;
            if (TextUtils.isEmpty(hint)) {
                ToastUtil.showAlways(activity.getApplicationContext(), activity
                        .getResources().getString(R.string.strings_wgfwq), R.drawable.ic_launcher);
            } else {
                ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.ic_launcher);
            }
        }
    }
}

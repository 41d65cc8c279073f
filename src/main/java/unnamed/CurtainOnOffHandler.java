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
public class CurtainOnOffHandler extends Handler {
    /**
     * Receives the result of switching a single device on or off.
     */
    final MyHomeActivity activity;

    public CurtainOnOffHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        String tag = MyHomeActivity.getTag();
        Log.e(tag, "singleOnOrOffHandler what == " + what);
        // On success obj must be an Integer group id. Null or another type throws when unboxed or
        // cast.
        if (what == 10000) {
            int groupId = (Integer) msg.obj;
            Log.e(MyHomeActivity.getTag(), "singleOnOrOffHandler groupId == " + groupId);
            // Only that group's grid adapter is refreshed. An unknown group id is ignored.
            if (MyHomeActivity.getGridAdapters(activity).containsKey(groupId)) {
                ((TextListAdapter) MyHomeActivity.getGridAdapters(activity).get(groupId)).notifyDataSetChanged();
            }
        } else if (what == -1) {
            // -1 shows the server exception text. Other codes show obj or the generic fallback.
            ToastUtil.showAlways(activity.getApplicationContext(), activity
                    .getResources().getString(R.string.strings_server_exception), R.drawable.ic_launcher);
        } else {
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

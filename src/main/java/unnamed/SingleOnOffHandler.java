/*
 * Handles the reply to a single on/off command on its looper. A what of 10000 carries a group id
 * in obj and redraws only that group's list adapter. -1 shows a server-error toast, and any other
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

public class SingleOnOffHandler extends Handler {
    final MyHomeUpdateActivity activity;
    public SingleOnOffHandler(MyHomeUpdateActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int result = message.what;
        Log.e(MyHomeUpdateActivity.getClassName(), "singleOnOrOffHandler what == " + result);
        if(result == 10000) {
            // On success obj must be an Integer; unboxing throws if it is null, and the cast
            // throws if it is another type.
            int groupId = (Integer)message.obj;
            Log.e(MyHomeUpdateActivity.getClassName(), "singleOnOrOffHandler groupId == " + groupId);
            // A group id with no adapter in the map is ignored, so no list is redrawn.
            if (MyHomeUpdateActivity.getAdapterMap(activity).containsKey(groupId)) {
                ((TextListAdapter) MyHomeUpdateActivity.getAdapterMap(activity).get(groupId)).notifyDataSetChanged();
            }
        }
        else if(result == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.server_exception), R.drawable.ic_status_unknown);
        } else {
            // Non-success codes other than -1 expect a String or null in obj; null or empty uses
            // the generic text.
            String ms = (String) message.obj;
            if (TextUtils.isEmpty(ms)) {
                ToastUtil.showAlways(activity.getApplicationContext(),
                        activity.getResources().getString(R.string.get_data_fail), R.drawable.ic_status_unknown);
            } else {
                ToastUtil.showAlways(activity.getApplicationContext(), ms, R.drawable.ic_status_unknown);
            }
        }
    }
}

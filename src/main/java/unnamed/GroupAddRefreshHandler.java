package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Result of adding group data. On 10000 it reloads the group list through listHandler.
 */
public class GroupAddRefreshHandler extends Handler {
    final MyHomeUpdateActivity activity;
    public GroupAddRefreshHandler(MyHomeUpdateActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The refresh, the spinner stop and the pager reset run for every result, before the code
        // is checked.
        MyHomeUpdateActivity.triggerRefresh(activity);
        MyHomeUpdateActivity.getRefreshLayout(activity).setRefreshing(false);
        int result = message.what;
        // Keeps the pager on the current room index.
        MyHomeUpdateActivity.getViewPager(activity).setCurrentItem(MyHomeUpdateActivity.getCurrentIndex(activity));
        Log.e(MyHomeUpdateActivity.getClassName(), "handler what == " + result);
        if (result == 10000) {
            ToastUtil.show2(activity, activity.getResources().getString(R.string.add_group_data_over), Toast.LENGTH_SHORT);
            // The map is cleared before getGroupList so adapters of the old groups are not reused.
            // The new list arrives in listHandler.
            MyHomeUpdateActivity.getAdapterMap(activity).clear();
            GwApiClient.getInstance(activity).getGroupList(activity.listHandler);
        } else if (result == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.server_exception), R.drawable.ic_status_unknown);
        } else {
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

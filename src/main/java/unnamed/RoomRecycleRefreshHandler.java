package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

/**
 * Handles a device operation result and refetches the room and recycle-bin data on success.
 */
public class RoomRecycleRefreshHandler extends Handler {
    public RoomRecycleRefreshHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    final MyHomeActivity activity;
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        {
            {
                // Rooms are reloaded and refreshing stops for every result, before what is
                // checked.
                MyHomeActivity.reloadRooms(activity);
            }
            MyHomeActivity.getRefreshLayout(activity).setRefreshing(false);
            int what = message.what;
            // The selected page is restored on every message, and the view pager is used without a
            // null check.
            MyHomeActivity.getViewPager(activity).setCurrentItem(MyHomeActivity.getSelectedIndex(activity));
            Log.e(MyHomeActivity.getTag(), "handler what == " + what);
            if (what == 10000) {
                // Clears the cached grid adapters, so they are rebuilt from the group list
                // requested next.
                MyHomeActivity.getGridAdapters(activity).clear();
                GwApiClient.getInstance(activity).getGroupList(activity.roomHandler);
                // The recycle-bin list is requested separately and goes to the message handler.
                GatewayApi.getInstance(activity).getDevRecycleList(MyHomeActivity.getMessageHandler(activity));
            } else if (what == -1) {
                ToastUtil.showAlways(activity.getApplicationContext(), activity
                        .getResources().getString(R.string.strings_server_exception), R.drawable.ic_launcher);
            } else {
                String hint = (String) message.obj;
                if (TextUtils.isEmpty(hint)) {
                    ToastUtil.showAlways(activity.getApplicationContext(),
                            activity.getResources().getString(R.string.strings_wgfwq), R.drawable.ic_launcher);
                } else {
                    ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.ic_launcher);
                }
            }
        }
    }
}

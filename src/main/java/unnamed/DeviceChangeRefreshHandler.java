package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Handles the result of a room change. On success it clears the adapter map and fetches the group
 * list again.
 */
public class DeviceChangeRefreshHandler extends Handler {
    final MyHomeUpdateActivity activity;

    public DeviceChangeRefreshHandler(MyHomeUpdateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Indicators are reset and the pager page is restored before branching, so every result
        // code does both.
        MyHomeUpdateActivity.triggerRefresh(this.activity);
        MyHomeUpdateActivity.getRefreshLayout(this.activity).setRefreshing(false);
        int what = message.what;
        MyHomeUpdateActivity.getViewPager(this.activity).setCurrentItem(MyHomeUpdateActivity.getCurrentIndex(this.activity));
        Log.e(MyHomeUpdateActivity.getClassName(), "handler what == " + what);
        if(10000 == what) {
            // The adapter map is emptied before the new group list is requested through
            // listHandler, so old room adapters are not reused.
            MyHomeUpdateActivity.getAdapterMap(this.activity).clear();
            GwApiClient.getInstance(this.activity).getGroupList(this.activity.listHandler);
        } else if(what == -1) {
            ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.jsonExcption), 2130837942);
        } else {
            String errorText = (String)message.obj;
            if(TextUtils.isEmpty(errorText)) {
                ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.networkError), 2130837942);
            } else {
                ToastUtil.showAlways(this.activity.getApplicationContext(), errorText, 2130837942);
            }
        }

    }
}

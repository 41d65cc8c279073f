package unnamed;

import com.smarthome.ytsmart.R;

import com.smarthome.main.MyHomeUpdateActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Handles the result of the update check.
 */
public class UpdateCheckListener implements UmengUpdateListener {
    final MyHomeUpdateActivity activity;

    public UpdateCheckListener(MyHomeUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response) {
        // Status 0 shows the update dialog built from the response, and 2 and 3 show toasts. Any
        // other status is ignored without notice.
        switch(status) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(this.activity, response);
                break;
            case 2:
                ToastUtil.showAlways(this.activity, "No wifi connection, wifi only in the next update", 2130837942);
                break;
            case 3:
                ToastUtil.showAlways(this.activity, this.activity.getResources().getString(R.string.connWifiTips), 2130837942);
        }

    }
}

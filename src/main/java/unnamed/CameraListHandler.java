/*
 * Applies camera-list results to the list activity on the given looper. Code 10000 passes the
 * ArrayList in msg.obj to the activity's adapter. Code -1 shows a no-network toast. Any other code
 * shows the string in msg.obj, or a generic error toast when that string is null or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.camera.CameraListActivity;

import java.util.ArrayList;

public class CameraListHandler extends Handler {
    final CameraListActivity activity;

    public CameraListHandler(CameraListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // Logs every incoming code before branching, including codes that end in no visible
        // change.
        Log.e(CameraListActivity.getTag(), "devHandler what == " + what);
        if (what == 10000) {
            ArrayList obj = (ArrayList) msg.obj;
            // A null list leaves the adapter's current data as it is.
            if (obj != null) {
                CameraListActivity.getAdapter(activity).setData(obj);
            }
        } else if (what == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_not_network), 2130837942);
        } else {
            String errorStr = (String) msg.obj;
            if (TextUtils.isEmpty(errorStr)) {
                ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_error), 2130837942);
            } else {
                ToastUtil.showAlways(activity.getApplicationContext(), errorStr,  2130837942);
            }
        }
    }
}

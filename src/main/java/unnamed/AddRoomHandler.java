/*
 * Handles the result of an add-room request for CreateRoomActivity on the looper passed in. Each
 * message first dismisses the loading indicator, then either closes the activity with RESULT_OK or
 * shows a long toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.CreateRoomActivity;

public class AddRoomHandler extends Handler{
    final CreateRoomActivity activity;

    public AddRoomHandler(CreateRoomActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the branch so the indicator is hidden whatever the outcome.
        CreateRoomActivity.dismissLoading(activity);

        int what = msg.what;
        Log.e(CreateRoomActivity.initFields(), "addRoomHandler what == " + what);
        if (10000 == what) {// 添加成功
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (what == -1) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.network_err), Toast.LENGTH_LONG).show();
        } else {
            // msg.obj must be a String or null here; null or empty text falls back to the
            // app_load_error resource.
            String err = (String) msg.obj;
            if (TextUtils.isEmpty(err)) {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.app_load_error), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), err, Toast.LENGTH_LONG).show();
            }
        }
    }
}

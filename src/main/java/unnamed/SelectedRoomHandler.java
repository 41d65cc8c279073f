/*
 * Moves a device into a chosen room. The message carries the target group id in what and the
 * channel id as an Integer in obj. The handler shows loading, starts the spinner, and asks
 * GwApiClient to move the channel into that group, reporting to updateHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

public class SelectedRoomHandler extends Handler {
    final MyHomeUpdateActivity activity;

    public SelectedRoomHandler(MyHomeUpdateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int groupId = message.what;
        // obj must be an Integer; unboxing null throws NullPointerException.
        int channelId = ((Integer)message.obj).intValue();
        Log.e(MyHomeUpdateActivity.getClassName(), "selectedRoomHandler groupId == " + groupId + " chl_id == " + channelId);
        MyHomeUpdateActivity.callShowLoading(this.activity);
        MyHomeUpdateActivity.getRefreshLayout(this.activity).setRefreshing(true);
        GwApiClient.getInstance(this.activity).moveDevToGroup(channelId, groupId, this.activity.updateHandler);
    }
}

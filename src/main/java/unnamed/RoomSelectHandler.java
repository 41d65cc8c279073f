package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

/**
 * Moves a device to the room picked in the room list: what holds the group id, obj the channel id.
 */
public class RoomSelectHandler extends Handler {
    final MyHomeActivity activity;

    public RoomSelectHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int groupId = message.what;
        int channelId = ((Integer) message.obj).intValue();
        Log.e(MyHomeActivity.getTag(), "roomSelectHandler groupId == " + groupId + " chl_id == " + channelId);
        MyHomeActivity.triggerShowProgress(activity);
        MyHomeActivity.getRefreshLayout(activity).setRefreshing(true);
        GwApiClient.getInstance(activity).moveDevToGroup(channelId, groupId, activity.statusHandler);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.CreateRoomActivity;

/**
 * Redraws the grid of room pictures, e.g. once a picture has been fetched.
 */
public class GridHandler extends Handler {
    final CreateRoomActivity activity;

    public GridHandler(CreateRoomActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (CreateRoomActivity.getAdapter(activity) != null) {
            CreateRoomActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;

/**
 * Receives the recycle-bin list: keeps it for the recycle menu and notes whether the bin is empty.
 */
public class EmptyStateHandler extends Handler {
    final MyHomeActivity activity;

    public EmptyStateHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10000) {
            ArrayList list = (ArrayList) message.obj;
            MyHomeActivity.setRecycleList(activity, list);
            MyHomeActivity.setRecycleEmpty(activity, list == null || list.isEmpty());
        }
    }
}

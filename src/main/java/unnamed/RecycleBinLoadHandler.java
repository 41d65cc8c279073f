/*
 * Main-thread handler for the recycle list reply. On what 10000 it stores msg.obj as the
 * activity's room name list and shows it in a list dialog, or shows a toast when the list is null
 * or empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

class RecycleBinLoadHandler extends Handler {
    final RecycleBinClickListener outer;

    RecycleBinLoadHandler(RecycleBinClickListener outer, Looper mainLooper) {
        super(mainLooper);
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (10000 == msg.what) {
            MyHomeUpdateActivity.setRoomNames(outer.outer.activity, (ArrayList) msg.obj);
            if (MyHomeUpdateActivity.getRoomNames(outer.outer.activity) != null && MyHomeUpdateActivity.getRoomNames(outer.outer.activity).size() > 0) {
                outer.outer.activity.showListDialog(MyHomeUpdateActivity.getRoomNames(outer.outer.activity));
            } else {
                ToastUtil.showAlways(outer.outer.activity, "回收站中没有设备", R.drawable.delete);
            }
        }

        // Runs for every message, success or not, so the loading started by
        // RecycleBinClickListener is always followed by a refresh.
        MyHomeUpdateActivity.triggerRefresh(outer.outer.activity);
    }
}

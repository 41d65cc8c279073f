/*
 * Handles long presses on the device list of MyHomeUpdateActivity. When AppConfig.logLevel is 1
 * and the pressed entry is a device, it opens an action dialog: type 7 gets a RenameDeleteDialog
 * with rename and delete listeners, and any other type gets a FileActionDialog with rename, delete
 * and move listeners. Each listener receives this object to reach the activity, plus the item,
 * adapter and position it acts on. Non-device entries get no dialog, and other log levels show the
 * not-allowed toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

public class DeviceLongClickListener implements AdapterView.OnItemLongClickListener{

    final MyHomeUpdateActivity activity;
    private final TextListAdapter adapter;
    /**
     * Raw list that is handed only to the move listener.
     */
    private final ArrayList list;

    public DeviceLongClickListener(MyHomeUpdateActivity activity, TextListAdapter adapter, ArrayList list) {
        this.activity = activity;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("aa", "长按 position == " + position);

        if (AppConfig.logLevel == 1) {
            // The pressed item comes from the adapter, not from the list field, so position must
            // index the adapter's current data.
            DeviceInfo item = (DeviceInfo) adapter.getItem(position);
            String devId = item.getDevId();
            int channelId = item.getChannelId();
            boolean isDev = item.isDevFlag();
            int type = item.getType();
            Log.e(MyHomeUpdateActivity.getClassName(), "长按 isDev == " + isDev);
                if (isDev) {
                    if (7 == type) {
                        RenameDeleteDialog dialog = new RenameDeleteDialog(activity);
                        dialog.show();
                        dialog.setRenameListener(new RenameOptionClickListener(this, dialog, item, channelId, adapter, position));
                        dialog.setDeleteListener(new DeleteOptionClickListener(this, dialog, channelId, adapter, position));
                    } else {
                        FileActionDialog fileActionDialog = new FileActionDialog(activity);
                        fileActionDialog.show();
                        // In this branch rename and delete key on devId, whereas the type 7 branch
                        // keys on channelId.
                        fileActionDialog.setRenameListener(new DeviceRenameDialogClickListener(this, fileActionDialog, item, devId, adapter, position));
                        fileActionDialog.setDeleteListener(new DeviceAddClickListener(this, fileActionDialog, devId, item, adapter, position));
                        fileActionDialog.setMoveListener(new DeviceChooseClickListener(this, fileActionDialog, item, list));
                    }
                }
            } else {
                ToastUtil.show2(activity, activity.getResources().getString(R.string.ss_register_not_allow), 0);
            }

        // Returns true in every branch, so the long press is consumed and no normal item click
        // follows it.
        return true;
    }
}

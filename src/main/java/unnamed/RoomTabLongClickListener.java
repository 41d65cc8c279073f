package unnamed;

import com.smarthome.ytsmart.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.smarthome.view.MyHomeActivity;

/**
 * A long press on a room tab opens the rename and delete menu of that room. Both results go to
 * the activity's statusHandler, which reloads the rooms on success.
 */
public class RoomTabLongClickListener implements View.OnLongClickListener {
    final MyHomeActivity activity;
    private final Room room;

    public RoomTabLongClickListener(MyHomeActivity activity, Room room) {
        this.activity = activity;
        this.room = room;
    }

    @Override
    public boolean onLongClick(View view) {
        if (AppConfig.logLevel != 1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.not_admin), Toast.LENGTH_SHORT).show();
            return true;
        }
        MyHomeActivity.setPendingView(activity, view);
        final RenameDeleteDialog menu = new RenameDeleteDialog(activity);
        menu.show();
        menu.setRenameListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                final EditTextDialog editDialog = new EditTextDialog(activity);
                editDialog.setInitialText(room.getGrpName());
                editDialog.show();
                editDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = editDialog.getInput();
                        if (TextUtils.isEmpty(name)) {
                            editDialog.showError(activity.getResources().getString(R.string.s_input_name));
                            return;
                        }
                        editDialog.dismiss();
                        MyHomeActivity.getRefreshLayout(activity).setRefreshing(true);
                        GatewayApi.getInstance(activity).renameGroup(room.getGrpId(), name, activity.statusHandler);
                    }
                });
            }
        });
        menu.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                final MessageDialog confirm = new MessageDialog(activity);
                confirm.show();
                confirm.setMessage(activity.getResources().getString(R.string.s_delete_scene_confirm));
                confirm.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm.dismiss();
                        MyHomeActivity.getRefreshLayout(activity).setRefreshing(true);
                        GatewayApi.getInstance(activity).deleteGroup(room.getGrpId(), activity.statusHandler);
                    }
                });
            }
        });
        return true;
    }
}

/*
 * Confirm button of the room rename dialog. An empty input shows an error inside the dialog and
 * sends nothing. A non-empty name starts the spinner and calls renameGroup for the room's group
 * ID, passing the dialog, new name and room to a RoomRenameResultHandler on the main looper.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

class RenameDialogClickListener implements View.OnClickListener {
    final EditNameClickListener parent;
    private final EditTextDialog dialog;
    private final Room item;

    RenameDialogClickListener(EditNameClickListener parent, EditTextDialog dialog, Room item) {
        this.parent = parent;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String editName = dialog.getInput();
        Log.e(MyHomeUpdateActivity.getClassName(), "重命名  editName == " + editName);
        // Neither branch dismisses the dialog here, so the user can correct the name and retry.
        if (TextUtils.isEmpty(editName)) {
            dialog.showError(parent.outer.activity.getResources().getString(R.string.s_input_name));
        } else {
            // RoomRenameResultHandler stops the spinner started here on both success and failure.
            MyHomeUpdateActivity.getRefreshLayout(parent.outer.activity).setRefreshing(true);
            GatewayApi.getInstance(parent.outer.activity).renameGroup(item.getGrpId(), editName, new RoomRenameResultHandler(this, Looper.getMainLooper(), dialog, editName, item));
        }

    }
}

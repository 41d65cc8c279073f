package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

/**
 * Handles the rename reply on the main looper, so the view updates here run on the UI thread.
 */
class RoomRenameResultHandler extends Handler {
    final RenameDialogClickListener outer;
    private final EditTextDialog dialog;
    private final String name;
    private final Room item;

    RoomRenameResultHandler(RenameDialogClickListener outer, Looper mainLooper, EditTextDialog dialog, String name, Room item) {
        super(mainLooper);
        this.outer = outer;
        this.dialog = dialog;
        this.name = name;
        this.item = item;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what 10000 takes the success path. Any other value is a failure, with its message
        // text, if any, in msg.obj.
        if (10000 == msg.what) {
            dialog.dismiss();
            MyHomeUpdateActivity.getRefreshLayout(outer.parent.outer.activity).setRefreshing(false);
            ToastUtil.show2(outer.parent.outer.activity, outer.parent.outer.activity.getResources().getString(R.string.s_rename_success), 0);
            // Only a tab that is both selected and a child of the container gets the new label.
            // The item's name changes only when such a tab is found.
            for (int k = 0; k < MyHomeUpdateActivity.getTabContainer(outer.parent.outer.activity).getChildCount(); k++) {
                if (MyHomeUpdateActivity.getSelectedTab(outer.parent.outer.activity) != null
                        && MyHomeUpdateActivity.getSelectedTab(outer.parent.outer.activity) == MyHomeUpdateActivity.getTabContainer(outer.parent.outer.activity).getChildAt(k)) {
                    ((TextView) MyHomeUpdateActivity.getSelectedTab(outer.parent.outer.activity)).setText(name);
                    item.setGrpName(name);
                }
            }
            // Entries in the shared list with the same group id take the new name too. An empty or
            // null list is skipped.
            if (MyHomeUpdateActivity.getSharedList() != null && MyHomeUpdateActivity.getSharedList().size() > 0) {
                for (Room r : (ArrayList<Room>) MyHomeUpdateActivity.getSharedList()) {
                    if (r.getGrpId() == item.getGrpId()) {
                        r.setGrpName(name);
                    }
                }
            }

        } else {
            MyHomeUpdateActivity.getRefreshLayout(outer.parent.outer.activity).setRefreshing(false);
            String errMessage = (String) msg.obj;
            // Falls back to the generic error string when the reply has no message.
            if (TextUtils.isEmpty(errMessage)) {
                ToastUtil.showAlways(outer.parent.outer.activity.getApplicationContext(), outer.parent.outer.activity.getResources().getString(R.string.ss_err_msg), R.drawable.delete);

            } else {
                ToastUtil.showAlways(outer.parent.outer.activity.getApplicationContext(), errMessage, R.drawable.delete);
            }
        }
    }
}

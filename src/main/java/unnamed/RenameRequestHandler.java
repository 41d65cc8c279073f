/*
 * Main-thread handler for the remote rename reply. On what 10000 it closes the edit dialog, writes
 * the new name into the adapter item, refreshes the list and shows a success toast. Any other code
 * leaves the dialog open and shows msg.obj as the error, or a generic message when that is empty.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

class RenameRequestHandler extends Handler {
    final RemoteRenameConfirmClickListener outer;
    private final EditTextDialog dialog;
    private final TextListAdapter adapter;
    private final int position;
    private final String name;

    /**
     * position is the list index to update; the item is looked up in the adapter only when the
     * reply arrives, so the list must not shift in between.
     */
    RenameRequestHandler(RemoteRenameConfirmClickListener renameConfirmClickListener2, Looper mainLooper, EditTextDialog dialog, TextListAdapter adapter, int position, String name) {
        super(mainLooper);
        this.outer = renameConfirmClickListener2;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (10000 == msg.what) {
            dialog.dismiss();
            DeviceInfo item1 = (DeviceInfo) adapter.getItem(position);
            item1.setChannelName(name);
            adapter.notifyDataSetChanged();
            ToastUtil.show2(outer.outer.outer.activity, outer.outer.outer.activity.getResources().getString(R.string.s_rename_success), 0);
        } else {
            // On failure msg.obj is cast to String, so a failure message must carry a String or
            // null.
            String errMessage = (String) msg.obj;
            if (TextUtils.isEmpty(errMessage)) {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), outer.outer.outer.activity.getResources().getString(R.string.ss_err_msg), R.drawable.delete);

            } else {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), errMessage, R.drawable.delete);
            }
        }
    }
}

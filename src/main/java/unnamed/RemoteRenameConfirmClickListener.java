package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Sends renameRemote with the channel id (held in position). index is the list row updated on
 * success.
 */
class RemoteRenameConfirmClickListener implements View.OnClickListener {
    final RenameOptionClickListener outer;
    private final EditTextDialog dialog;
    private final int position;
    private final TextListAdapter adapter;
    private final int index;

    RemoteRenameConfirmClickListener(RenameOptionClickListener renameOptionClickListener, EditTextDialog editDialog, int position, TextListAdapter adapter, int index) {
        this.outer = renameOptionClickListener;
        this.dialog = editDialog;
        this.position = position;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String editName = dialog.getInput();
        // Empty input keeps the dialog open with an error and sends nothing.
        if (TextUtils.isEmpty(editName)) {
            dialog.showError(outer.outer.activity.getResources().getString(R.string.s_input_name));
        } else {
            DeviceApi.getInstance(outer.outer.activity).renameRemote(position, editName, new RenameRequestHandler(this, Looper.getMainLooper(), dialog, adapter, index, editName));
        }

    }
}

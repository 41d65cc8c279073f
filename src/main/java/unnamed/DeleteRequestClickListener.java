/*
 * Confirm button of the remote delete prompt. It dismisses the prompt and calls delRemote with the
 * stored value, which is the channel ID from DeleteOptionClickListener. A RefreshHandler on the
 * main looper is given the dialog, adapter and list index.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

class DeleteRequestClickListener implements View.OnClickListener {
    final DeleteOptionClickListener outer;
    private final MessageDialog dialog;
    private final int position;
    private final TextListAdapter adapter;
    private final int index;

    DeleteRequestClickListener(DeleteOptionClickListener deleteOptionClickListener, MessageDialog messageDialog, int position, TextListAdapter adapter, int index) {
        this.outer = deleteOptionClickListener;
        this.dialog = messageDialog;
        this.position = position;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DeviceApi.getInstance(outer.outer.activity).delRemote(position, new RefreshHandler(this, Looper.getMainLooper(), dialog, adapter, index));
    }
}

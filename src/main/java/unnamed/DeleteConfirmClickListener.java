/*
 * Confirm action of the delete-remoter dialog. It closes the dialog and asks DeviceApi to delete
 * the remoter with this id. The reply goes to a DeleteResultHandler on the main looper, so its
 * list and broadcast updates run on the UI thread.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final RemoterDeleteClickListener parent;
    private final MessageDialog dialog;
    private final int id;
    private final RemoterInfo remoter;

    DeleteConfirmClickListener(RemoterDeleteClickListener parent, MessageDialog dialog, int id, RemoterInfo remoter) {
        this.parent = parent;
        this.dialog = dialog;
        this.id = id;
        this.remoter = remoter;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DeviceApi.getInstance(parent.parent.activity).delRemote(id, new DeleteResultHandler(this, Looper.getMainLooper(), dialog, remoter));
    }
}

package unnamed;

import android.os.Looper;
import android.view.View;

class TvKeyDeleteConfirmListener implements View.OnClickListener {
    final TvKeyDeleteClickListener parent;
    private final MessageDialog confirmDialog;
    private final KeyInfo item;

    TvKeyDeleteConfirmListener(TvKeyDeleteClickListener parent, MessageDialog confirmDialog, KeyInfo item) {
        this.parent = parent;
        this.confirmDialog = confirmDialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The confirm dialog closes before the request, so a slow response leaves nothing on
        // screen.
        confirmDialog.dismiss();
        // Deletes by key id. The result is handled on the main looper.
        DeviceApi.getInstance(parent.owner.activity).delRemoteKey(item.getId()
                , new TvKeyDeleteResultHandler(this, Looper.getMainLooper(), confirmDialog, item));
    }
}

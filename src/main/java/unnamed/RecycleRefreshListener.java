/*
 * Dialog button listener that dismisses the dialog and then triggers a refresh of the activity
 * held by its parent listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

class RecycleRefreshListener implements DialogInterface.OnClickListener {
    final RecycleDeviceRestoreListener parentListener;

    RecycleRefreshListener(RecycleDeviceRestoreListener listener) {
        parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MyHomeUpdateActivity.triggerRefresh(parentListener.activity);
    }
}

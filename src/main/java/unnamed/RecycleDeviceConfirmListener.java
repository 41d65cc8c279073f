/*
 * Confirms deleting one item from the menu dialog's list. It looks up the TrashDevInfo at the
 * stored index, starts the refresh spinner and asks GatewayApi to delete that devId. The reply is
 * handled by RecycleDeviceHandler on the main looper.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;

class RecycleDeviceConfirmListener implements View.OnClickListener {
    private final MessageDialog dialog;
    private final int index;

    RecycleDeviceConfirmListener(RecycleBinDeleteClickListener listener, MessageDialog msgDialog, int which) {
        this.outerListener = listener;
        this.dialog = msgDialog;
        index = which;
    }
    final RecycleBinDeleteClickListener outerListener;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ArrayList list = MyHomeActivity.getMenuDialog(outerListener.activity).getItems();
        if (list != null && list.size() > 0) {
            // index is the position captured when the confirm dialog was built, so the list must
            // still hold it or get throws.
            TrashDevInfo info = (TrashDevInfo) list.get(index);
            MyHomeActivity.getRefreshLayout(outerListener.activity).setRefreshing(true);
            GatewayApi.getInstance(outerListener.activity).deleteDevRecycle(info.getDevId(), new RecycleDeviceHandler(this, Looper.getMainLooper(), dialog));
        }
    }
}

/*
 * Takes the name entered in a device dialog and submits the device to the gateway, with the result
 * posted to the activity's update handler. The activity is reached through the parent listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

class RecycleConfirmListener implements DialogInterface.OnClickListener {
    final RecycleDeviceRestoreListener parentListener;
    private final DeviceDialogBuilder builder;
    private final DeviceInfo deviceData;

    RecycleConfirmListener(RecycleDeviceRestoreListener listener, DeviceDialogBuilder b, DeviceInfo info) {
        parentListener = listener;
        builder = b;
        deviceData = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = builder.getName();
        // The name is stored on the device even when it is empty; only a non-empty name dismisses
        // the dialog, shows loading and sends a request.
        deviceData.setChannelName(name);
        if (!TextUtils.isEmpty(name)) {
            dialog.dismiss();
            MyHomeUpdateActivity.callShowLoading(parentListener.activity);
            MyHomeUpdateActivity.getRefreshLayout(parentListener.activity).setRefreshing(true);
            // The loading state picks the call: addDev when not loading, addDevRecycle otherwise.
            if (!MyHomeUpdateActivity.isLoading(parentListener.activity)) {
                GwApiClient.getInstance(parentListener.activity).addDev(deviceData, parentListener.activity.updateHandler);
            } else {
                GwApiClient.getInstance(parentListener.activity).addDevRecycle(deviceData, parentListener.activity.updateHandler);
            }
        }
    }
}

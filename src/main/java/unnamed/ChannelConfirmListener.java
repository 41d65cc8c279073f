/*
 * Confirms the device-naming dialog. It joins the names from DeviceNameDialogBuilder into one
 * comma-separated channel name on the DeviceInfo. When that name is not empty, it sends the device
 * to the gateway, and the replies go to the activity's statusHandler.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

class ChannelConfirmListener implements DialogInterface.OnClickListener {
    private final DeviceNameDialogBuilder dialog;
    private final DeviceInfo device;

    ChannelConfirmListener(AddDeviceClickListener listener, DeviceNameDialogBuilder builder, DeviceInfo deviceInfo) {
        this.outerListener = listener;
        this.dialog = builder;
        device = deviceInfo;
    }
    final AddDeviceClickListener outerListener;

    @Override
    public void onClick(DialogInterface v, int which) {
        // Example: names {"A", "B"} give "A,B", and a single name is used as is; an empty array
        // leaves chaNames empty, so nothing is sent.
        String[] arry = dialog.getDeviceNames();
        String chaNames = "";
        int size = arry.length;
        for (int i = 0; i < size; i++) {
            if (size > 1) {
                if (i == 0) {
                    chaNames = arry[0];
                } else {
                    chaNames = chaNames + "," + arry[i];
                }
            } else {
                chaNames = arry[i];
            }
        }
        device.setChannelName(chaNames);
        Log.e("927aa", "chaNames == " + chaNames + " device == " + device.toString());
        // Concatenating a null array entry yields the text "null", which this check rejects like
        // an empty name.
        if (!TextUtils.isEmpty(chaNames) && !"null".equals(chaNames) && !"".equals(chaNames)) {
            //调用添加设备的接口
            v.dismiss();
            MyHomeActivity.triggerShowProgress(outerListener.activity);
            MyHomeActivity.getRefreshLayout(outerListener.activity).setRefreshing(true);
            // The activity's loading flag chooses between addDev and addDevRecycle for the same
            // DeviceInfo.
            if (!MyHomeActivity.isLoading(outerListener.activity)) {
                GwApiClient.getInstance(outerListener.activity).addDev(device, outerListener.activity.statusHandler);
            } else {
                GwApiClient.getInstance(outerListener.activity).addDevRecycle(device, outerListener.activity.statusHandler);
            }
        }
    }
}

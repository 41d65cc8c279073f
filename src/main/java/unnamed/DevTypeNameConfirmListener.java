package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Confirm button of the device naming dialog. It checks every entered name, then sends the device
 * with its names joined.
 */
class DevTypeNameConfirmListener implements DialogInterface.OnClickListener {
    final DevTypeHandler outer;
    private final DeviceNameDialogBuilder names;
    private final DeviceInfo device;

    DevTypeNameConfirmListener(DevTypeHandler outer, DeviceNameDialogBuilder names, DeviceInfo device) {
        this.outer = outer;
        this.names = names;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] deviceNames = this.names.getDeviceNames();
        // One empty name stops everything with a toast. The dialog stays open and nothing is sent.
        if (deviceNames != null && deviceNames.length > 0) {
            for(int i = 0; i < deviceNames.length; ++i) {
                if (TextUtils.isEmpty(deviceNames[i])) {
                    ToastUtil.show2(this.outer.activity, "设备名不为空", 0);
                    return;
                }
            }
        }

        String channelNames = "";
        int count = deviceNames.length;

        // Join the channel names with commas
        for(int i = 0; i < count; ++i) {
            // One name is used as is. For ["a","b","c"] the result is "a,b,c", with no trailing
            // comma.
            if (count > 1) {
                if (i == 0) {
                    channelNames = deviceNames[0];
                } else {
                    channelNames = String.valueOf(channelNames) + "," + deviceNames[i];
                }
            } else {
                channelNames = deviceNames[i];
            }
        }

        this.device.setChannelName(channelNames);
        Log.e("aa", "chaNames == " + channelNames + " device == " + this.device.toString());
        MyHomeUpdateActivity.callShowLoading(this.outer.activity);
        MyHomeUpdateActivity.getRefreshLayout(this.outer.activity).setRefreshing(true);
        // The client call depends on whether the activity is already loading. Both calls report to
        // updateHandler.
        if (!MyHomeUpdateActivity.isLoading(this.outer.activity)) {
            GwApiClient.getInstance(this.outer.activity).addDev(this.device, this.outer.activity.updateHandler);
        } else {
            GwApiClient.getInstance(this.outer.activity).addDevRecycle(this.device, this.outer.activity.updateHandler);
        }

        // Reached only after the request is sent. The empty-name path returns before this.
        dialog.dismiss();
    }
}

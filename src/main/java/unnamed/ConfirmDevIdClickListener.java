/*
 * Runs a delete that was confirmed in a MessageDialog. A devId that fails isHexString is deleted
 * as a camera by that id. A hex devId is deleted as a device by its channel id. Both requests show
 * progress and report to the activity's statusHandler, which is reached through two outer
 * references.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.view.MyHomeActivity;

class ConfirmDevIdClickListener implements View.OnClickListener {
    private final MessageDialog dialog;
    private final String devId;
    private final DeviceInfo device;

    ConfirmDevIdClickListener(GateDeleteClickListener owner, MessageDialog msgDialog, String devId, DeviceInfo deviceInfo) {
        this.outerOwner = owner;
        this.dialog =  msgDialog;
        this.devId = devId;
        this.device = deviceInfo;
    }
    final GateDeleteClickListener outerOwner;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // A null or empty devId only closes the dialog.
        if (!TextUtils.isEmpty(devId)) {
            // Example: "0x1A2B" and "ABC123" pass the hex check and go to the channel-id branch;
            // "cam-01" fails and goes to deleteCamera.
            if (!TimingUtil.isHexString(devId)) {
                Log.e(MyHomeActivity.getTag(), "非16进制devId ： " + devId);
                MyHomeActivity.triggerShowProgress(outerOwner.outer.activity);
                MyHomeActivity.getRefreshLayout(outerOwner.outer.activity).setRefreshing(true);
                GwApiClient.getInstance(outerOwner.outer.activity).deleteCamera(devId, outerOwner.outer.activity.statusHandler);
            } else {
                int gatewayNo = device.getChannelId();
                // A hex devId is deleted by channel id, and only a positive channel id sends the
                // request and shows the progress that its reply ends.
                if (gatewayNo > 0) {
                    MyHomeActivity.triggerShowProgress(outerOwner.outer.activity);
                    MyHomeActivity.getRefreshLayout(outerOwner.outer.activity).setRefreshing(true);
                    GwApiClient.getInstance(outerOwner.outer.activity).deleteDev(gatewayNo, outerOwner.outer.activity.statusHandler);
                }

            }
        }
    }
}

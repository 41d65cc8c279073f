package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.os.Looper;

/**
 * Confirm handler for deletion. The dialog closes even when there is no network or the device is
 * null.
 */
class GatewayDeleteClickListener implements DialogInterface.OnClickListener {
    final DeviceActionHandler owner;
    private final GateWayInfo device;
    GatewayDeleteClickListener(DeviceActionHandler owner, GateWayInfo device) {
        this.owner = owner;
        this.device = device;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (device != null) {
            if(!NetworkUtil.isNetworkAvailable(owner.activity)){
                ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(R.string.tip_no_network), R.drawable.toast);
            }else{
                // The result is handled on the main looper.
                GatewayApi.getInstance(owner.activity).deleteUserGw(device, new GatewayDeleteResultHandler(this, Looper.getMainLooper()));
            }
        }
        dialog.dismiss();
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

/**
 * Confirm handler for the rename dialog. An empty name leaves the dialog open; any other name
 * closes it.
 */
class GatewayRenameClickListener implements DialogInterface.OnClickListener {
    final DeviceActionHandler owner;
    private final GateWayInfo device;
    GatewayRenameClickListener(DeviceActionHandler owner, GateWayInfo device) {
        this.owner = owner;
        this.device = device;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = GatewayActivity.getLoader(owner.activity).getInputText();
        if(TextUtils.isEmpty(newName)){
            ToastUtil.showAlways(owner.activity, "名称不为空", R.drawable.toast);
        }else{
            if (device != null) {
                // The local object takes the new name before the network check.
                device.setGwName(newName);
                if (!NetworkUtil.isNetworkAvailable(owner.activity)) {
                    ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(
                            R.string.tip_no_network),
                            R.drawable.toast);
                } else {
                    // The result is handled on the main looper because it touches list adapters.
                    GatewayApi.getInstance(owner.activity).updateUserGw(device, new GatewayRenameResultHandler(this, Looper.getMainLooper(), device, newName));
                }
            }
            dialog.dismiss();
        }
    }
}

/*
 * Confirms the name typed in the add-device dialog. An empty name only shows a toast and does not
 * call dismiss. A non-empty name is stored on the DeviceInfo with the chosen group id and sent as
 * an add request, and the activity's commandHandler gets the reply.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.smarthome.infrared.ControlActivity;

/**
 * 添加设备_确认监听
 */
class DeviceNameConfirmListener implements DialogInterface.OnClickListener {
    final DeviceTypeHandler owner;
    private final SpinnerDialogBuilder nameSource;
    private final DeviceInfo device;

    DeviceNameConfirmListener(DeviceTypeHandler parent, SpinnerDialogBuilder source, DeviceInfo deviceInfo) {
        owner = parent;
        nameSource = source;
        device = deviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameSource.getExtraIndex();
        if (!TextUtils.isEmpty(name)) {
            int groupId = nameSource.getGroupId();
            // Name and group are written onto the device before the request, so the recycle
            // branch, which sends the whole object, carries them too.
            device.setChannelName(name);
            device.setGroupId(groupId);
            ControlActivity.showProgress(owner.activity);
            // When the activity is not loading, id, type, name and group are sent as separate
            // values. Otherwise the whole device goes through GwApiClient.addDevRecycle.
            if (!ControlActivity.isLoading(owner.activity)) {
                DeviceApi.getInstance(owner.activity).addNoChannelDev(device.getDevId(), device.getType(), name, device.getGroupId(), owner.activity.commandHandler);
            } else {
                GwApiClient.getInstance(owner.activity).addDevRecycle(device, owner.activity.commandHandler);
            }
            dialog.dismiss();
        } else {
            ControlActivity.showToast(owner.activity, owner.activity.getResources().getString(R.string.active_device_name_null));
        }
    }
}

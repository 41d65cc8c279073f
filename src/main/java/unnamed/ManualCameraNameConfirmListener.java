package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Confirms the camera name and sends addCamera.
 */
class ManualCameraNameConfirmListener implements DialogInterface.OnClickListener {
    final ManualDeviceIdClickListener outer;
    private final DeviceNameDialogBuilder builder;
    private final String devId;
    private final int roomIndex;

    ManualCameraNameConfirmListener(ManualDeviceIdClickListener manualDeviceIdClickListener, DeviceNameDialogBuilder builder, String devId, int roomIndex) {
        this.outer = manualDeviceIdClickListener;
        this.builder = builder;
        this.devId = devId;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String[] nameList = builder.getDeviceNames();
        // Any empty name aborts with a toast and keeps the dialog open.
        if (nameList != null && nameList.length > 0) {
            for (int i = 0; i < nameList.length; i++) {
                if (TextUtils.isEmpty(nameList[i])) {
                    ToastUtil.show2(outer.outer.outer.activity, "设备名不为空", 0);
                    return;
                }
            }
        }

        String name = "";
        // Only the last name is used. With one field (setFieldCount(1)) that is the only name.
        for (String deviceName : nameList) {
            name = deviceName;
        }
        MyHomeUpdateActivity.callShowLoading(outer.outer.outer.activity);
        MyHomeUpdateActivity.getRefreshLayout(outer.outer.outer.activity).setRefreshing(true);
        GwApiClient.getInstance(outer.outer.outer.activity).addCamera(devId, 2, name, roomIndex, outer.outer.outer.activity.updateHandler);
        // The dialog is dismissed only after the request has been sent.
        dialog.dismiss();
    }
}

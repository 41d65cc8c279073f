/*
 * On click, opens a device-ID input dialog on the scan screen. It installs a new
 * DeviceIdEditDialogBuilder on the activity, then configures the builder returned by
 * getResultCallback with a message, prefilled text, title and confirm button before showing it.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.scan.CaptureActivity;

/** 设备输入提示框监听器 */
public class DeviceIdDialogClickListener implements View.OnClickListener {

    final CaptureActivity activity;

    public DeviceIdDialogClickListener(CaptureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String defText = "";

        // The field is prefilled with UserInfoStore.getGwCode only when the activity's flag is 0.
        // Otherwise it starts empty.
        if (CaptureActivity.getFlag(activity) != 0) {
            defText = "";
        } else {
            defText = UserInfoStore.getGwCode(activity);
        }

        // 设置设备ID输入builder
        CaptureActivity.setDialogBuilder(activity, new DeviceIdEditDialogBuilder(activity));

        CaptureActivity.getResultCallback(activity).setMessage(activity.getResources().getString(R.string.set_device_id_string));
        CaptureActivity.getResultCallback(activity).setDefaultText(defText);
        CaptureActivity.getResultCallback(activity).setTitle(activity.getResources().getString(R.string.input_device_id_string));
        CaptureActivity.getResultCallback(activity).setClearOnTouch(false);
        // The confirm button hands off to the activity's own dialog listener.
        CaptureActivity.getResultCallback(activity).setPositiveButton(activity.getResources().getString(R.string.sure_string),
                CaptureActivity.getDialogListener(activity));
        CaptureActivity.getResultCallback(activity).create().show();

    }

}

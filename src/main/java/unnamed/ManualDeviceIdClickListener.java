/*
 * Negative button of the device-ID input dialog, which submits a typed ID for the room. An empty
 * ID keeps the dialog open and shows an error on it. Otherwise the dialog closes and the ID is
 * routed by length: some 8-character IDs ask the gateway for the device type, longer IDs open a
 * naming dialog, and the rest get a length error toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

class ManualDeviceIdClickListener implements DialogInterface.OnClickListener {
    final AddDeviceDialogListener outer;
    private final int roomIndex;

    ManualDeviceIdClickListener(AddDeviceDialogListener addDeviceDialogListener, int roomIndex) {
        this.outer = addDeviceDialogListener;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read from the builder that AddDeviceDialogListener stored, so that builder
        // must still be the activity's current first helper.
        String devId = MyHomeUpdateActivity.getFirstHelper(outer.outer.activity).getText();
        Log.e("aa", "devId --- > " + devId);
        if (!TextUtils.isEmpty(devId)) {
            dialog.dismiss();
            MyHomeUpdateActivity.setLoading(outer.outer.activity, false);
            MyHomeUpdateActivity.getFirstHelper(outer.outer.activity).clearError();
            int len = devId.length();
            // An 8-character ID goes to getDevType only when isHexString accepts it. An
            // 8-character ID it rejects, or any ID shorter than 8, reaches the length error toast.
            // IDs of 9 or more characters always open the naming dialog.
            if (TimingUtil.isHexString(devId) && len == 8) {
                MyHomeUpdateActivity.callShowLoading(outer.outer.activity);
                GwApiClient.getInstance(outer.outer.activity).getDevType(roomIndex, devId, outer.outer.activity.removeHandler);
            } else if (len > 8) {
                Log.e(MyHomeUpdateActivity.getClassName(), "非16进制devId ： " + devId);
                DeviceNameDialogBuilder builder = new DeviceNameDialogBuilder(outer.outer.activity);
                builder.setFieldCount(1);
                builder.setIconIndex(2);
                // create() runs before the title, message and listeners are set, so these setters
                // act on an already built dialog, as in AddDeviceDialogListener.
                Dialog deviceNameDialog = builder.create();
                builder.setTitle("智能摄像头");
                builder.setMessage(devId);
                builder.setPositiveListener(new ManualCameraNameConfirmListener(this, builder, devId, roomIndex));
                builder.setNegativeListener(new ManualCameraNameDismissListener(this));
                deviceNameDialog.show();
            } else {
                Toast.makeText(outer.outer.activity.getApplicationContext(), outer.outer.activity.getResources().getString(R.string.s_device_id_length_err), Toast.LENGTH_LONG).show();
            }
        } else {
            MyHomeUpdateActivity.getFirstHelper(outer.outer.activity).showError(outer.outer.activity.getResources().getString(R.string.s_device_id_empty));
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.view.MyHomeActivity;

class MyHomeDevIdConfirmListener implements DialogInterface.OnClickListener {
    final AddDeviceChoiceClickListener outer;
    private final int position;

    MyHomeDevIdConfirmListener(AddDeviceChoiceClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reads the text from the builder registered by AddDeviceChoiceClickListener; empty input keeps
        // the dialog open with an error.
        String devId = MyHomeActivity.getRoomHandler(outer.outer.activity).getText();
        Log.e("aa", "devId --- > " + devId);
        if (!TextUtils.isEmpty(devId)) {
            dialogInterface.dismiss();
            MyHomeActivity.setLoading(outer.outer.activity, false);

            MyHomeActivity.getRoomHandler(outer.outer.activity).clearError();

            //判断字符串是否为16进制
            int len = devId.length();
            // Only exactly 8 hex characters go to the type lookup; a hex id of any other length
            // falls through to the length checks below.
            if (TimingUtil.isHexString(devId) && len == 8) {
                //当字符串为16进制时，请求服务器判断devId 类型
                GwApiClient.getInstance(outer.outer.activity).getDevType(position, devId,
                        outer.outer.activity.sensorHandler);

            } else {
                //如果不为16进制devId
                if (len > 8) {
                    // Anything longer than 8 characters, hex or not, is added as a camera after
                    // the user names it.
                    Log.e(MyHomeActivity.getTag(), "非16进制devId ： " + devId);
                    //当devId的字符数大于8时，弹出，重命名的dialog，用户自主为改设备命名，然后提交给服务器
                    int fieldCount = 2;
                    final DeviceNameDialogBuilder nameDialog = new DeviceNameDialogBuilder(
                            outer.outer.activity);
                    nameDialog.setNameIndex(1);
                    nameDialog.setFieldCount(fieldCount);
                    final Dialog dialog = nameDialog.create();
                    nameDialog.setTitle("智能摄像头");
                    nameDialog.setMessage(devId);

                    nameDialog.setPositiveListener(new MyHomeCameraNameConfirmListener(this,
                            nameDialog, devId, position));
                    nameDialog.setNegativeListener(new CameraNameDismissListener(this));
                    dialog.show();

                } else {
                    // Ids of 8 or fewer characters that are not an 8-character hex string are
                    // rejected here.
                    Toast.makeText(outer.outer.activity.getApplicationContext(),
                            outer.outer.activity.getResources().getString(R.string.my_home_id_10),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            String errorStr = outer.outer.activity.getResources().getString(
                    R.string.my_home_id_other_1);
            MyHomeActivity.getRoomHandler(outer.outer.activity).showError(errorStr);
        }

    }
}

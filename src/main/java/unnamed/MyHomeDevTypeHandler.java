package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

/**
 * Receives the type of a device id typed in or scanned (arg1 is the room id) and asks for the
 * names of its channels; confirming adds the device to the room.
 */
public class MyHomeDevTypeHandler extends Handler {
    final MyHomeActivity activity;

    public MyHomeDevTypeHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        Log.e(MyHomeActivity.getTag(), "getDevTypeHandler what == " + what);
        if (what == 10000 && message.obj instanceof DeviceInfo) {
            DeviceInfo dev = (DeviceInfo) message.obj;
            String typeCode = dev.getTypeCode();
            if (!TextUtils.isEmpty(typeCode)) {
                // A "03" type code ends in its channel count, e.g. "0302" has two channels.
                int num = 1;
                if (typeCode.startsWith("03") && !MyHomeActivity.isLoading(activity)) {
                    num = Integer.valueOf(typeCode.substring(typeCode.length() - 1));
                }
                final DeviceNameDialogBuilder builder = new DeviceNameDialogBuilder(activity);
                builder.setFieldCount(num);
                builder.setIconIndex(dev.getType());
                builder.setNameIndex(dev.getChannelNo());
                Dialog dialog = builder.create();
                final DeviceInfo device = new DeviceInfo();
                device.setGroupId(message.arg1);
                device.setDevId(dev.getDevId());
                device.setType(dev.getType());
                device.setTypeCode(typeCode);
                device.setChlnos(num == 1 ? "0" : num == 2 ? "0,1" : "0,1,2");
                builder.setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String[] names = builder.getDeviceNames();
                        for (String name : names) {
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.show2(activity, "设备名不为空", 0);
                                return;
                            }
                        }
                        device.setChannelName(TextUtils.join(",", names));
                        MyHomeActivity.triggerShowProgress(activity);
                        MyHomeActivity.getRefreshLayout(activity).setRefreshing(true);
                        GwApiClient.getInstance(activity).addDev(device, activity.statusHandler);
                        d.dismiss();
                    }
                }).setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
                builder.setMessage(dev.getDevId());
                builder.setTitle(dev.getTypeName());
                dialog.show();
            }
        } else if (what == -1) {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
        } else if (what != 10000) {
            String hint = (String) message.obj;
            if (TextUtils.isEmpty(hint)) {
                hint = activity.getResources().getString(R.string.abnormal_server);
            }
            ToastUtil.showAlways(activity.getApplicationContext(), hint, R.drawable.toastshow_p);
        }
        MyHomeActivity.reloadRooms(activity);
        MyHomeActivity.getRefreshLayout(activity).setRefreshing(false);
    }
}

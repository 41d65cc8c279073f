package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

/**
 * Click on a recycle-bin list entry. Builds a dialog that adds the chosen trashed device back into
 * the current room.
 */
public class RecycleDeviceRestoreListener implements DialogInterface.OnClickListener {
    final MyHomeUpdateActivity activity;

    public RecycleDeviceRestoreListener(MyHomeUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<TrashDevInfo> trashDevInfoList = MyHomeUpdateActivity.getListDialog(activity).getItems();
        // A which of -1 means no item was picked. A null or empty list also ends in the "select a
        // device" toast.
        if (trashDevInfoList != null && trashDevInfoList.size() > 0 && -1 != which) {
            Log.e("aa", "which == " + which);
            TrashDevInfo recycleDeviceInfo = trashDevInfoList.get(which);
            if (recycleDeviceInfo != null) {
                recycleDeviceInfo.getDevId();
                if (MyHomeUpdateActivity.getRooms(activity) != null && recycleDeviceInfo != null) {
                    // The loading flag is set before the dialog opens. RecycleConfirmListener
                    // reads it to choose between addDev and addDevRecycle.
                    MyHomeUpdateActivity.setLoading(activity, true);
                    // The device goes to the room at the current tab index.
                    Room room = (Room) MyHomeUpdateActivity.getRooms(activity).get(MyHomeUpdateActivity.getCurrentIndex(activity));
                    int groupId = room.getGrpId();
                    String devTreadType = recycleDeviceInfo.getTypeCode();
                    if (!TextUtils.isEmpty(devTreadType)) {
                        int type = 1;
                        // Type codes starting "03" take the channel count from their last
                        // character, e.g. "0302" gives 2. Integer.valueOf throws if that character
                        // is not a digit. Other codes keep type 1.
                        if (devTreadType.startsWith("03")) {
                            int len = devTreadType.length();
                            devTreadType = devTreadType.substring(len - 1, len);
                            type = Integer.valueOf(devTreadType);
                        }
                        final DeviceDialogBuilder builder = new DeviceDialogBuilder(activity);
                        builder.setDeviceType(type);
                        builder.setIconKind(recycleDeviceInfo.getType());
                        builder.setContent(recycleDeviceInfo.getChlName());
                        final Dialog dialog2 = builder.create();
                        String chlnos = "";
                        // Channels follow type: 1 gives "0", 2 gives "0,1", and any other value
                        // (0, 3 or more) gives "0,1,2".
                        if (type == 1) {
                            // single
                            chlnos = "0";
                        } else if (type == 2) {
                            // double
                            chlnos = "0,1";
                        } else {
                            // triple and others
                            chlnos = "0,1,2";
                        }
                        DeviceInfo deviceData = new DeviceInfo();
                        deviceData.setGroupId(groupId);
                        deviceData.setDevId(recycleDeviceInfo.getDevId());
                        deviceData.setType(recycleDeviceInfo.getType());
                        deviceData.setTypeCode(recycleDeviceInfo.getTypeCode());
                        deviceData.setChannelNo(recycleDeviceInfo.getChlNo());
                        deviceData.setChlnos(chlnos);
                        //  设置回收站设备的dialog的 确认和取消监听事件
                        builder.setPositiveListener(new RecycleConfirmListener(this, builder, deviceData)).setNegativeListener(new RecycleRefreshListener(this));
                        // 显示回收站 device id
                        builder.setMessage(recycleDeviceInfo.getDevId());
                        builder.setTitle(recycleDeviceInfo.getTypeName());
                        dialog2.show();
                    }
                }
            }
            // The list dialog closes even when typeCode is empty and no device dialog is shown.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "请选择回收站设备", Toast.LENGTH_SHORT).show();
        }
    }
}

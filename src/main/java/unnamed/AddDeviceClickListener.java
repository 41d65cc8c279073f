/*
 * Handles a pick in a menu dialog whose items are TrashDevInfo entries. It builds a DeviceInfo for
 * the current room's group and opens a DeviceNameDialogBuilder dialog so the device can be named.
 * The confirm button goes to ChannelConfirmListener, which sends the add request. The cancel
 * button goes to RefreshOnDismissListener, which reloads the rooms. Both reach the activity
 * through this listener's activity field.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;

public class AddDeviceClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared with the confirm and cancel listeners through their outer reference; they reach the
     * activity's handlers and refresh layout through it.
     */
    final MyHomeActivity activity;
    public AddDeviceClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ArrayList list = MyHomeActivity.getMenuDialog(activity).getItems();
        // A which of -1 (DialogInterface's positive-button value) or an empty item list shows only
        // the toast and leaves the menu open.
        if (list != null && list.size() > 0 && -1 != which) {
            Log.e("aa", "which == " + which);
            TrashDevInfo trashDevInfo = (TrashDevInfo) list.get(which);
            if (trashDevInfo != null) {
                trashDevInfo.getDevId();
                if (MyHomeActivity.getRooms(activity) != null && trashDevInfo != null) {
                    MyHomeActivity.setLoading(activity,true);
                    // The group id is read from the room at the activity's current position, so
                    // the room list must hold an entry at that index.
                    int groupId = ((Room) MyHomeActivity.getRooms(activity).get(MyHomeActivity.getCurrentPosition(activity))).getGrpId();
                    String typeCode = trashDevInfo.getTypeCode();
                    if (!TextUtils.isEmpty(typeCode)) {
                        int chlNo = 1;
                        if (typeCode.startsWith("03") && !MyHomeActivity.isLoading(activity)) {
                            //类型码以03开头时，取末位数字作为通道数
                            int count = typeCode.length();
                            // Example: typeCode "0302" has length 4, substring(3, 4) is "2", so
                            // chlNo becomes 2; a last character that is not a digit makes valueOf
                            // throw NumberFormatException.
                            chlNo = Integer.valueOf(typeCode.substring(count - 1, count));
                        }
                        //显示设备添加dlg
                        DeviceNameDialogBuilder builder = new DeviceNameDialogBuilder(activity);
                        builder.setFieldCount(chlNo);
                        builder.setIconIndex(trashDevInfo.getType());
                        builder.setDefaultName(trashDevInfo.getChlName());
                        builder.setFieldCount(1);
                        Dialog deviceInfoDlg = builder.create();
                        // chlnos lists zero-based channel indexes from chlNo: 1 gives "0", 2 gives
                        // "0,1", and any other count gives "0,1,2".
                        String chlnos = "0";
                        if (chlNo == 1) {
                            chlnos = "0";
                        } else if (chlNo == 2) {
                            chlnos = "0,1";
                        } else {
                            chlnos = "0,1,2";

                        }
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setGroupId(groupId);
                        deviceInfo.setDevId(trashDevInfo.getDevId());
                        deviceInfo.setType(trashDevInfo.getType());
                        deviceInfo.setTypeCode(trashDevInfo.getTypeCode());
                        deviceInfo.setChannelNo(trashDevInfo.getChlNo());
                        deviceInfo.setChlnos(chlnos);
                        // The confirm listener gets this same builder to read the typed names, and
                        // this DeviceInfo to fill in and send.
                        builder.setPositiveListener(new ChannelConfirmListener(this, builder, deviceInfo))
                                .setNegativeListener(new RefreshOnDismissListener(this));
                        builder.setMessage(trashDevInfo.getDevId());
                        builder.setTitle(trashDevInfo.getTypeName());
                        deviceInfoDlg.show();
                    }
                }
            }
            // The menu is dismissed whether or not a device dialog was opened.
            dialogInterface.dismiss();
        } else {
            Toast.makeText(activity, "请选择回收站设备", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the neutral button of the non-device entry dialog. Only when AppConfig.logLevel is 1
 * does it show loading and call getNoChannelDevs for the room with argument 7, with the reply
 * going to the activity's state handler. Any other level shows the not-allowed toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

class ConfirmRemoveClickListener implements DialogInterface.OnClickListener {
    final RoomDeviceItemClickListener outer;
    private final int roomIndex;

    ConfirmRemoveClickListener(RoomDeviceItemClickListener roomDeviceItemClickListener, int roomIndex) {
        this.outer = roomDeviceItemClickListener;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AppConfig.logLevel == 1) {
            MyHomeUpdateActivity.callShowLoading(outer.activity);
            // Without a network the request is skipped, and triggerRefresh runs after the error
            // toast in its place.
            if(!NetworkUtil.isNetworkAvailable(outer.activity)){
                MyHomeUpdateActivity.callShowToast(outer.activity, outer.activity.getResources().getString(R.string.ss_net_error));
                MyHomeUpdateActivity.triggerRefresh(outer.activity);
            } else {
                DeviceApi.getInstance(outer.activity).getNoChannelDevs(roomIndex, 7, MyHomeUpdateActivity.getStateHandler(outer.activity));
            }
        } else {
            MyHomeUpdateActivity.callShowToast(outer.activity, outer.activity.getResources().getString(R.string.ss_register_not_allow));
        }

    }
}

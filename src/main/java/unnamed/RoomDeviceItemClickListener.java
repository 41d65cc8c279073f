/*
 * Routes a tap on a room's device list in MyHomeUpdateActivity. Device entries are dispatched on
 * their type: type 4 opens a mode selector, type 2 opens LiveViewActivity, type 7 opens a remote
 * screen, and any other type toggles on/off status through the gateway. A non-device entry opens a
 * three-button dialog whose positive, negative and neutral buttons lead to adding a device, the
 * recycle bin and ConfirmRemoveClickListener. Those listeners reach the activity through this
 * object, and the add and remove listeners also get the room index.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.gtc.LiveViewActivity;
import com.smarthome.infrared.CustomRemoterActivity;
import com.smarthome.infrared.TvRemoterActivity;
import com.smarthome.main.MyHomeUpdateActivity;

public class RoomDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MyHomeUpdateActivity activity;
    private final TextListAdapter adapter;
    /**
     * Used only for type 7 entries, where it is stored on RemoterInfo as the room name.
     */
    private final String roomId;
    private final int roomIndex;

    public RoomDeviceItemClickListener(MyHomeUpdateActivity activity, TextListAdapter adapter, String roomId, int roomIndex) {
        this.activity = activity;
        this.adapter = adapter;
        this.roomId = roomId;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("aa", "设备 position == " + position);
        // Items come from the adapter, so position must match its current data.
        DeviceInfo item = (DeviceInfo) adapter.getItem(position);
        boolean isDev = item.isDevFlag();
        Log.e("aa", "是否是设备...");

        if (isDev) {
            Log.e("aa", "是...");
            int type = item.getType();
            if (type == 4) {
                ModeSelectorBuilder controlModel = new ModeSelectorBuilder(activity);
                controlModel.setText2(item.getChannelName());
                controlModel.setItem(item);
                controlModel.setListener(new DeviceTypeSelectListener(this, item, roomIndex));
                controlModel.build().show();
            } else if (type == 2) {
                // Without a network the live view is not opened; an empty device ID is also
                // ignored, with no message.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtil.showAlways(activity, activity.getResources().getString(R.string.ss_net_error), R.drawable.delete);
                } else {
                    String deviceId = item.getDevId();

                    if (!TextUtils.isEmpty(deviceId)) {

                        Intent intent = new Intent(activity, LiveViewActivity.class);
                        intent.putExtra("devName", item.getChannelName());
                        // The device ID is upper-cased, so "ab12" becomes "AB12", and the
                        // activity's page list goes along as listDev.
                        intent.putExtra("devId", deviceId.toUpperCase());
                        intent.putExtra("listDev", MyHomeUpdateActivity.getPageList(activity));
                        activity.startActivity(intent);

                    }

                }
            } else if (type == 7) {
                RemoterInfo info = new RemoterInfo();
                info.setControlId(item.getDevId());
                info.setRemoterId(item.getChannelId());
                info.setRemoterName(item.getChannelName());
                info.setRoomName(roomId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("REMOTER", info);

                // Index 1 opens TvRemoterActivity, and 2, 3 and 4 open CustomRemoterActivity with
                // the same bundle; any other index opens nothing.
                switch (item.getExtraIndex()) {
                    case 1: {
                        Intent intent = new Intent(activity, TvRemoterActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(activity, CustomRemoterActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(activity, CustomRemoterActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                    case 4: {
                        Intent intent = new Intent(activity, CustomRemoterActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                }
            } else {
                MyHomeUpdateActivity.callShowLoading(activity);
                // Status 1 becomes 2 and any other value becomes 1. The item is changed before the
                // request so that setDevOnOff sends the new status.
                item.setChannelStatus(item.getChannelStatus() == 1 ? 2 : 1);
                GwApiClient.getInstance(activity).setDevOnOff(item, roomIndex, activity.groupHandler);
            }
        } else {
            // The dialog is built and shown in one chain; each listener receives this object to
            // reach the activity.
            new ConfirmDialogBuilder(activity).setPositiveListener(new AddDeviceDialogListener(this, roomIndex)).setNegativeListener(new RecycleBinClickListener(this)).setNeutralListener(new ConfirmRemoveClickListener(this, roomIndex)).create().show();
        }
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.gtc.LiveViewActivity;
import com.smarthome.view.MyHomeActivity;

/**
 * A tap on a room's grid: a device is switched (a curtain asks open, close or pause first, a camera
 * opens its live view); the last entry offers adding a device or the recycle bin.
 */
public class MyHomeDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MyHomeActivity activity;
    private final TextListAdapter adapter;
    private final int roomId;

    public MyHomeDeviceItemClickListener(MyHomeActivity activity, TextListAdapter adapter, int roomId) {
        this.activity = activity;
        this.adapter = adapter;
        this.roomId = roomId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceInfo item = (DeviceInfo) adapter.getItem(position);
        if (!item.isDevFlag()) {
            new ConfirmDialogBuilder(activity).setPositiveListener(new AddDeviceChoiceClickListener(this, roomId))
                    .setNegativeListener(new RecycleBinChoiceClickListener(this)).create().show();
            return;
        }
        int type = item.getType();
        if (type == 4) {
            ModeSelectorBuilder modeSelector = new ModeSelectorBuilder(activity);
            modeSelector.setText2(item.getChannelName());
            modeSelector.setItem(item);
            modeSelector.setListener(new CurtainModeSelectionListener(this, item, roomId));
            modeSelector.build().show();
        } else if (type == 2) {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.ss_net_error), R.drawable.delete);
            } else if (!TextUtils.isEmpty(item.getDevId())) {
                Intent intent = new Intent(activity, LiveViewActivity.class);
                intent.putExtra("devName", item.getChannelName());
                intent.putExtra("devId", item.getDevId().toUpperCase());
                intent.putExtra("listDev", MyHomeActivity.getPendingList(activity));
                activity.startActivity(intent);
            }
        } else {
            // Any other device toggles: on (1) becomes off (2), anything else becomes on.
            item.setChannelStatus(item.getChannelStatus() == 1 ? 2 : 1);
            GwApiClient.getInstance(activity).setDevOnOff(item, roomId, activity.sceneHandler);
        }
    }
}

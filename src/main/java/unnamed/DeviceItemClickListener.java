/*
 * Opens the remote-control screen for a tapped device row. The clicked position indexes the
 * activity's key list, and that DeviceInfo is handed to RemoterActivity as a Serializable extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.ControlActivity;
import com.smarthome.infrared.RemoterActivity;

/**
 * 红外控制页面_设备项点击监听器
 */
public class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final ControlActivity activity;

    public DeviceItemClickListener(ControlActivity parent) {
        activity = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps are ignored while the key list is null or empty. Otherwise position is used
        // directly as the index, so it must follow that list's order.
        if (ControlActivity.getKeys(activity) != null && ControlActivity.getKeys(activity).size() > 0) {
            DeviceInfo device = (DeviceInfo) ControlActivity.getKeys(activity).get(position);
            Intent intent = new Intent(activity, RemoterActivity.class);
            Bundle bundle = new Bundle();
            // The receiving screen has to read the device back under this same "DEVICE" key.
            bundle.putSerializable("DEVICE", device);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}

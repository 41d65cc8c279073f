/*
 * Routes a tap on a remoter grid cell. With items present, it tags the chosen RemoterInfo with the
 * device id and opens TvRemoterActivity for type 1, AddRemoterActivity for the type-99 add entry,
 * and CustomRemoterActivity for every other type. With no items, users at AppConfig.logLevel 1 go
 * to AddRemoterActivity and other users get a no-permission toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.AddRemoterActivity;
import com.smarthome.infrared.CustomRemoterActivity;
import com.smarthome.infrared.RemoterActivity;
import com.smarthome.infrared.TvRemoterActivity;

public class RemoterItemClickListener implements AdapterView.OnItemClickListener {
    final RemoterActivity activity;

    public RemoterItemClickListener(RemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent;
        if ((RemoterActivity.getItems(activity) != null) && (RemoterActivity.getItems(activity).size() > 0)) {
            RemoterInfo info = (RemoterInfo) RemoterActivity.getItems(activity).get(pos);
            // The device id is stored in the remoter's room name field before the remoter is
            // serialized into the extras.
            info.setRoomName(RemoterActivity.getDevice(activity).getDevId());
            Bundle params = new Bundle();
            // Sent as a Serializable under the key REMOTER, so the extras carry the object's state
            // rather than a live reference to the list item.
            params.putSerializable("REMOTER", info);
            Bundle deviceParams = null;
            switch (info.getType()) {
                case 1:
                    intent = new Intent(activity, TvRemoterActivity.class);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    break;
                // Types 2, 3 and 4 open CustomRemoterActivity just as the default branch does;
                // only types 1 and 99 differ.
                case 2:
                    intent = new Intent(activity, CustomRemoterActivity.class);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(activity, CustomRemoterActivity.class);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(activity, CustomRemoterActivity.class);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    break;
                case 99:
                    // The add entry carries source 0 and the device under DEVICE instead of a
                    // REMOTER extra, and it is started for a result.
                    intent = new Intent(activity, AddRemoterActivity.class);
                    intent.putExtra("source", 0);
                    deviceParams = new Bundle();
                    deviceParams.putSerializable("DEVICE", RemoterActivity.getDevice(activity));
                    intent.putExtras(deviceParams);
                    activity.startActivityForResult(intent, 0);
                    break;
                default:
                    intent = new Intent(activity, CustomRemoterActivity.class);
                    intent.putExtras(params);
                    activity.startActivity(intent);
            }
        } else if (AppConfig.logLevel == 1) {
            intent = new Intent(activity, AddRemoterActivity.class);
            Bundle params = new Bundle();
            params.putSerializable("DEVICE", RemoterActivity.getDevice(activity));
            intent.putExtras(params);
            activity.startActivityForResult(intent, 0);
        } else {
            RemoterActivity.showToast(activity, activity.getResources().getString(R.string.tip_not_permission));
        }
    }
}

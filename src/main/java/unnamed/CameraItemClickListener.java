package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.camera.CameraListActivity;
import com.smarthome.camera.CameraLiveActivity;

import java.util.ArrayList;

/**
 * Opens the tapped camera of the camera list live, with the list's cameras as its other devices.
 */
public class CameraItemClickListener implements AdapterView.OnItemClickListener {
	final CameraListActivity activity;

	public CameraItemClickListener(CameraListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DeviceInfo camera = (DeviceInfo) parent.getItemAtPosition(position);
		ArrayList<DeviceInfo> cameras = new ArrayList<DeviceInfo>();
		for (int i = 0; i < parent.getCount(); i++) {
			cameras.add((DeviceInfo) parent.getItemAtPosition(i));
		}
		Intent intent = new Intent(activity, CameraLiveActivity.class);
		intent.putExtra("devId", camera.getDevId());
		intent.putExtra("listDev", cameras);
		activity.startActivity(intent);
	}
}

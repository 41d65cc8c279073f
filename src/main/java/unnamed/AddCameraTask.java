/*
 * Sends an add-camera request for one device id and password to the gateway API, with the
 * activity's handler receiving the reply. It does this only when a network is available; otherwise
 * it shows a no-network toast and returns.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import com.smarthome.camera.AddCameraActivity;

public class AddCameraTask implements Runnable
{
	final AddCameraActivity activity;
	private final String deviceId;
	private final String password;

	public AddCameraTask(AddCameraActivity activity, String deviceId, String password)
	{
		this.activity = activity;
		this.deviceId = deviceId;
		this.password = password;
	}

	@Override
	public void run()
	{
		if (!NetworkUtil.isNetworkAvailable(activity))
		{
			ToastUtil.showAlways(activity, activity.getResources().getString(R.string.toast_no_net), 2130837942);
			return;
		}
		else
		{
				GatewayApi.getInstance(activity).addCamera(deviceId, 2, password,2, AddCameraActivity.getHandler(activity));
		}
	}
}

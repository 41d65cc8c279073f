/*
 * Runs the deletion once the user confirms, choosing one of two requests by the form of the device
 * id. An id that TimingUtil.isHexString rejects goes to GwApiClient.deleteCamera, with a
 * DeviceBindNetworkHandler on the main looper. A hex id deletes by the device's channel id through
 * deleteDev, with a DeviceBindLocalHandler. Both paths show the loading indicator and start the
 * refresh spinner, and the handlers stop it later.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

class DeviceBindClickListener implements View.OnClickListener {
	final DeviceAddClickListener parentListener;
	private final MessageDialog loadingDialog;
	private final String devId;
	private final DeviceInfo device;
	private final TextListAdapter callback;
	private final int position;

	DeviceBindClickListener(DeviceAddClickListener parentListener,
			MessageDialog loadingDialog, String devId, DeviceInfo device,
			TextListAdapter callback, int position) {
		this.parentListener = parentListener;
		this.loadingDialog = loadingDialog;
		this.devId = devId;
		this.device = device;
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		loadingDialog.dismiss();
		
		// A null or empty devId only closes the dialog. A hex id whose channel id is 0 or less
		// also sends no request.
		if (!TextUtils.isEmpty(devId)) {
			if (!TimingUtil.isHexString(devId)) {
				Log.e(MyHomeUpdateActivity.getClassName(), "非16进制devId ： " + devId);
				MyHomeUpdateActivity.callShowLoading(parentListener.holder.activity);
				MyHomeUpdateActivity.getRefreshLayout(parentListener.holder.activity).setRefreshing(true);
				GwApiClient.getInstance(parentListener.holder.activity).deleteCamera(
						devId, new DeviceBindNetworkHandler(this, Looper.getMainLooper(), loadingDialog, callback, position));
			} else {
				int channelId = device.getChannelId();
				if (channelId > 0) {
					MyHomeUpdateActivity.callShowLoading(parentListener.holder.activity);
					MyHomeUpdateActivity.getRefreshLayout(parentListener.holder.activity).setRefreshing(true);
					GwApiClient.getInstance(parentListener.holder.activity).deleteDev(
							channelId, new DeviceBindLocalHandler(this, loadingDialog, callback, position));
				}
			}
		}
	}
}

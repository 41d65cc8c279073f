/*
 * Handles the reply to a device request. On code 10000 it picks the device's drawable from its
 * type and channel status, then tells the handler the list index of that device. Other codes are
 * forwarded with the response message. Transport errors are forwarded as the bare error code.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.util.Log;

/**
 * Device Icon call back
 * 
 */
class DeviceIconCallback implements ResponseCallback{

	final GwApiClient manager;

	private final DeviceInfo device;

	private final Handler handler;

	private final int index;

	DeviceIconCallback(GwApiClient manager, DeviceInfo device, Handler handler, int index) {
		super();
		this.manager = manager;
		this.device = device;
		this.handler = handler;
		this.index = index;
	}

	@Override
	public void onError(int req, int error, String msg) {
		Log.e(GwApiClient.TAG, "getRoomPic onError errorCode == " + error + "\narg2" + msg);
		handler.obtainMessage(error).sendToTarget();
	}

	@Override
	public void onResult(int req, ApiResponse response) {
		int errorCode = response.code;
		if (10000 == errorCode) {
			// Types 0 and 1 choose open or closed blinds art depending on whether channel status
			// is 1. Type 2 always gets one icon. Type 4 maps statuses 1, 2 and 4 to separate
			// icons. Any other type, or any other type-4 status, leaves the previous image index
			// untouched.
			switch (device.getType()) {
			case 0:
				device.setDevImgIndex(device.getChannelStatus() == 1 ? R.drawable.all_security_blinds_open : R.drawable.all_security_blinds_close);
				break;
			case 1:
				device.setDevImgIndex(device.getChannelStatus() == 1 ? R.drawable.all_control_blinds_open : R.drawable.all_control_blinds_close);
				break;
			case 2:
				device.setDevImgIndex(R.drawable.all_pm2_5);
				break;
			case 4:
				if (1 == device.getChannelStatus()) {
					device.setDevImgIndex(R.drawable.all_smartplug);
				} else if (2 == device.getChannelStatus()) {
					device.setDevImgIndex(R.drawable.all_energyplug_icon_close);
				} else if (4 == device.getChannelStatus()){
				    device.setDevImgIndex(R.drawable.all_smartplug_icon_open);
				}
				break;
			}
			handler.obtainMessage(errorCode, Integer.valueOf(index)).sendToTarget();
		} else {
			handler.obtainMessage(errorCode ,response.message).sendToTarget();
		}
	}
}

/*
 * Receives the device picked in the selection dialog, on the main looper. When what is 10000 it
 * starts AddRemoterActivity for that device with request code 3, the same intent
 * DeviceSearchResultHandler builds for a single result; other values do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.infrared.AddRemoterActivity;

class DeviceSelectHandler extends Handler {
	final DeviceSearchResultHandler parentHandler;

	DeviceSelectHandler(DeviceSearchResultHandler parentHandler, Looper looper) {
		super(looper);
		this.parentHandler = parentHandler;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		if (10000 == msg.what) {
			DeviceInfo item = (DeviceInfo) msg.obj;
			Intent intent = new Intent(parentHandler.activity, AddRemoterActivity.class);
			intent.putExtra("source", 1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("DEVICE", item);
			intent.putExtras(bundle);
			parentHandler.activity.startActivityForResult(intent, 3);
		}
	}
}

/*
 * Applies load results to the builder's device list on the main looper. A what of 10000 carries
 * the device list in obj, -1 means a network failure, and any other code may carry an error text
 * in obj. Every path except a non-empty list ends in a toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

class LoadDevicesHandler extends Handler {
	final DeviceListDialogBuilder builder;

	LoadDevicesHandler(DeviceListDialogBuilder builder, Looper looper) {
		super(looper);
		this.builder = builder;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;

		if (10000 == what) {
			builder.devices = ((ArrayList) msg.obj);
			// On success it replaces devices and the adapter and installs its own item listener. A
			// null or empty list only shows a toast.
			if ((builder.devices != null) && (builder.devices.size() > 0)) {
				builder.adapter = new DeviceListAdapter(builder.context,
						builder.devices);
				builder.listView.setAdapter(builder.adapter);
				builder.listView.setOnItemClickListener(new HandlerItemClickListener(
						this));
			} else {
				ToastUtil.showAlways(builder.context, "没有回收设备",
						R.drawable.ysf_toast_bg);
			}
		} else if (what == -1) {
			String errorMsg = builder.context.getResources().getString(
					R.string.network_invalid_tip);
			ToastUtil.showAlways(builder.context, errorMsg,
					R.drawable.ysf_toast_bg);
		} else {
			String errorMsg = (String) msg.obj;
			if ((errorMsg != null) && (!TextUtils.isEmpty(errorMsg)))
				ToastUtil.showAlways(builder.context, errorMsg,
						R.drawable.ysf_toast_bg);
			else
				ToastUtil.showAlways(builder.context, builder.context
						.getResources().getString(R.string.no_device),
						R.drawable.ysf_toast_bg);
		}
	}
}

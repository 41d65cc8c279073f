/*
 * Handles a device search result on MyHomeUpdateActivity; every message first triggers a page
 * refresh and stops the spinner. When what is 10000 and obj lists one device, it opens
 * AddRemoterActivity for that device with request code 3. More than one device opens an
 * ItemPickerDialog, and the choice comes back through DeviceSelectHandler. A null or empty list
 * opens an addControler dialog, which leads on to the scan-or-type-id flow. Other values show a
 * connection toast, clear the tabs, or toast the server text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.infrared.AddRemoterActivity;
import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

public class DeviceSearchResultHandler extends Handler{
	final MyHomeUpdateActivity activity;

	public DeviceSearchResultHandler(MyHomeUpdateActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		MyHomeUpdateActivity.triggerRefresh(activity);
		MyHomeUpdateActivity.getRefreshLayout(activity).setRefreshing(false);
		
		int what = msg.what;
		// arg1 is passed to ScanDeviceClickListener as its position and from there on to
		// getDevType.
		int propertyType = msg.arg1;
		//就一个设备进入配对页面，大于一个设备弹出选择框
		if (10000 == what) {
			ArrayList list = (ArrayList) msg.obj;
			if (list != null && list.size() > 0) {
				if (1 == list.size()) {
					DeviceInfo deviceInfo = (DeviceInfo) list.get(0);
					
					Intent addIntent = new Intent(activity, AddRemoterActivity.class);
					addIntent.putExtra("source", 1);
					Bundle deviceBundle = new Bundle();
					deviceBundle.putSerializable("DEVICE", deviceInfo);
					addIntent.putExtras(deviceBundle);
					// The device travels as a Serializable under "DEVICE", with the extra "source"
					// set to 1; DeviceSelectHandler builds the same intent.
					activity.startActivityForResult(addIntent, 3);
				} else if (1 < list.size()) {
					ItemPickerDialog pickerDialog = new ItemPickerDialog(activity);
					pickerDialog.setDialogTitle(activity.getResources().getString(R.string.select_remoter));
					pickerDialog.setData(list, new DeviceSelectHandler(this, Looper.getMainLooper()));
					pickerDialog.show();
				}
			} else {
				MessageDialog deviceDialog = new MessageDialog(activity);
				deviceDialog.show();
				deviceDialog.setMessage(activity.getResources().getString(R.string.addControler));
				deviceDialog.setConfirmListener(new ScanDeviceClickListener(this, deviceDialog, propertyType));
			}
		} else {
			if (-1 == what) {
				ToastUtil.showAlways(activity.getApplicationContext()
						, activity.getResources().getString(R.string.connect_server_failed)
						, R.drawable.toast_warning);
			} else if (-20016 == what) {
				// For -20016 the activity's tabs are cleared and no toast is shown.
				MyHomeUpdateActivity.callClearTabs(activity);
				Log.e(MyHomeUpdateActivity.getClassName(), "unbing3");
			} else {
				String resultString = (String) msg.obj;
				if (TextUtils.isEmpty(resultString)) {
					ToastUtil.showAlways(activity.getApplicationContext()
							, activity.getResources().getString(R.string.request_failed)
							, R.drawable.toast_warning);
				} else {
					ToastUtil.showAlways(activity.getApplicationContext()
							, resultString
							, R.drawable.toast_warning);
				}
			}
		}
	}
	
}

package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

class SearchFallbackCameraNameConfirmListener implements DialogInterface.OnClickListener {
	final DeviceIdConfirmListener parentListener;
	private final DeviceNameDialogBuilder nameDialog;
	private final String devId;
	private final int position;
	
	SearchFallbackCameraNameConfirmListener(
			DeviceIdConfirmListener parentListener,
			DeviceNameDialogBuilder nameDialog,
			String devId, int position) {
		this.parentListener = parentListener;
		this.nameDialog = nameDialog;
		this.devId = devId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String[] strArray = nameDialog.getDeviceNames();
		// Any empty name keeps the dialog open with a toast. A null array skips this check.
		if (strArray != null && strArray.length > 0) {
			int len = strArray.length;
			String temp;
			for(int i=0; i<len; i++) {
				temp = strArray[i];
				if (TextUtils.isEmpty(temp)) {
					ToastUtil.show2(parentListener.parentListener.parentHandler.activity, "设备名不为空", Toast.LENGTH_SHORT);
					return;
				}
			}
		}
		// Only the last name is sent. With the single field set up by DeviceIdConfirmListener,
		// that is the typed name.
		String deviceName = "";
		for(String str : strArray) {
			deviceName = str;
		}
		MyHomeUpdateActivity.callShowLoading(parentListener.parentListener.parentHandler.activity);
		MyHomeUpdateActivity.getRefreshLayout(parentListener.parentListener.parentHandler.activity).setRefreshing(true);
		
		// The result goes to the activity's updateHandler, and the dialog closes only after the
		// request is issued.
		GwApiClient.getInstance(parentListener.parentListener.parentHandler.activity).addCamera(devId, 
				2, deviceName, position, 
				parentListener.parentListener.parentHandler.activity.updateHandler);
		
		dialog.dismiss();
	}
}

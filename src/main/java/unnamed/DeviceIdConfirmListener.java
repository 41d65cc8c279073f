/*
 * Handles manual entry in the device-id input dialog. An empty id shows an input_devId error on
 * the field and leaves the dialog open. Otherwise it closes the dialog, sets loading to false and
 * clears the field error, then branches on the id. An 8-character hex id goes to
 * GwApiClient.getDevType, with replies to the activity's removeHandler. A longer id opens a
 * one-field camera-name dialog. Any other id shows a wrong_code toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

class DeviceIdConfirmListener implements DialogInterface.OnClickListener {
	final ScanDeviceClickListener parentListener;
	private final int position;

	DeviceIdConfirmListener(ScanDeviceClickListener parentListener, int position) {
		this.parentListener = parentListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		
		String devId = MyHomeUpdateActivity.getSecondHelper(parentListener.parentHandler.activity).getText();
		Log.e("aa", "devId --- > " + devId);
		if (!TextUtils.isEmpty(devId)) {
			arg0.dismiss();
			MyHomeUpdateActivity.setLoading(parentListener.parentHandler.activity, false);
			MyHomeUpdateActivity.getSecondHelper(parentListener.parentHandler.activity).clearError();
			int length = devId.length();
			// Example: "1A2B3C4D" is hex and 8 long, so its type is queried. A 12-character id,
			// hex or not, goes to the camera dialog. "1A2B", and any 8-character id that is not
			// hex, gets the wrong_code toast.
			if (TimingUtil.isHexString(devId) && length == 8) {
				MyHomeUpdateActivity.callShowLoading(parentListener.parentHandler.activity);
				
				GwApiClient.getInstance(parentListener.parentHandler.activity).getDevType(
						position, devId, parentListener.parentHandler.activity.removeHandler);
			} else {
				if (length > 8) {
					Log.e(MyHomeUpdateActivity.getClassName(), "非16进制devId ： " + devId);
					
					final DeviceNameDialogBuilder deviceNameDialog = new DeviceNameDialogBuilder(parentListener.parentHandler.activity);
					deviceNameDialog.setFieldCount(1);
					deviceNameDialog.setIconIndex(2);
					Dialog deviceDialog = deviceNameDialog.create();
					deviceNameDialog.setTitle("智能摄像头");
					deviceNameDialog.setMessage(devId);
					deviceNameDialog.setPositiveListener(new SearchFallbackCameraNameConfirmListener(this, deviceNameDialog, devId, position));
					deviceNameDialog.setNegativeListener(new DeviceIdCancelListener(this));
					
					deviceDialog.show();
				} else {
					Toast.makeText(parentListener.parentHandler.activity.getApplicationContext()
							, parentListener.parentHandler.activity.getResources().getString(R.string.wrong_code)
							, Toast.LENGTH_LONG).show();
				}
			}
		} else {
			MyHomeUpdateActivity.getSecondHelper(parentListener.parentHandler.activity).showError(
					parentListener.parentHandler.activity.getResources().getString(R.string.input_devId));
		}
	}
}

/*
 * Handles the confirm button of the naming dialog that DevTypeHandler opens for type 7 devices. It
 * copies the typed name and the dialog's selected value into the prepared DeviceInfo and shows
 * loading. It then sends the device through DeviceApi with a DevAddResultHandler, or through
 * GwApiClient with the activity's updateHandler.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

// 确认添加设备
class DevTypeConfirmListener implements DialogInterface.OnClickListener {
	final DevTypeHandler parent;
	private final EditDialogBuilder dialog;
	private final DeviceInfo device;
	/**
	 * DevTypeHandler fills this with the group id taken from message arg1.
	 */
	private final int position;

	DevTypeConfirmListener(DevTypeHandler handler, EditDialogBuilder builder, DeviceInfo deviceInfo, int i) {
		this.parent = handler;
		this.dialog = builder;
		this.device = deviceInfo;
		this.position = i;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		String inputText = this.dialog.getInputText();
		// An empty name leaves the dialog open and only shows a toast.
		if (!TextUtils.isEmpty(inputText)) {
			int typeDefaultInput = this.dialog.getDefaultValue();
			this.device.setChannelName(inputText);
			this.device.setGroupId(typeDefaultInput);
			MyHomeUpdateActivity.callShowLoading(this.parent.activity);
			// This is checked after callShowLoading, so the branch sees whatever state that call
			// leaves.
			if (!MyHomeUpdateActivity.isLoading(this.parent.activity)) {
				DeviceApi.getInstance(this.parent.activity).addNoChannelDev(this.device.getDevId(), this.device.getType(), inputText, this.position, new DevAddResultHandler(this, Looper.getMainLooper()));
			} else {
				GwApiClient.getInstance(this.parent.activity).addDevRecycle(this.device, this.parent.activity.updateHandler);
			}
			dialogInterface.dismiss();
		} else {
			MyHomeUpdateActivity.callShowToast(this.parent.activity, this.parent.activity.getResources().getString(R.string.device_name_null));
		}
	}
}

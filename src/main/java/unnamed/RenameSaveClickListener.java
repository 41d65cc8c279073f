/*
 * Confirms a rename from the EditTextDialog. Empty input shows the my_home_id_9 error. Otherwise a
 * devName that is not hex renames a camera, and a hex devName modifies the device by channel id
 * and type. Both requests first show progress and the refresh spinner and report to the activity's
 * statusHandler.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.view.MyHomeActivity;

class RenameSaveClickListener implements View.OnClickListener {
	final GateRenameClickListener outer;
	private final EditTextDialog dialog;
	private final String devName;
	private final DeviceInfo device;

	RenameSaveClickListener(GateRenameClickListener outer, EditTextDialog dialog, String devName,
			DeviceInfo device) {
		this.outer = outer;
		this.dialog = dialog;
		this.devName = devName;
		this.device = device;
	}

	@Override
	public void onClick(View v) {
		// 执行重命名
		String editName = dialog.getInput();
		Log.e(MyHomeActivity.getTag(), "重命名  editName == " + editName);
		if (TextUtils.isEmpty(editName)) {
			dialog.showError(outer.outer.activity.getResources().getString(R.string.my_home_id_9));
		} else {
			dialog.clearError();
			// An empty devName clears the error but sends nothing and leaves the dialog open.
			if (!TextUtils.isEmpty(devName)) {
				Log.e(MyHomeActivity.getTag(), "非16进制devId ： " + devName);

				if (!TimingUtil.isHexString(devName)) {
					MyHomeActivity.triggerShowProgress(outer.outer.activity);
					MyHomeActivity.getRefreshLayout(outer.outer.activity).setRefreshing(true);
					GwApiClient.getInstance(outer.outer.activity).renameCamera(devName, editName, 2,
							outer.outer.activity.statusHandler);
				} else {
					int channelId = device.getChannelId();
					int type = device.getType();

					// A channel id of zero or below sends no request, yet the dialog is still
					// dismissed below.
					if (channelId > 0) {
						MyHomeActivity.triggerShowProgress(outer.outer.activity);
						MyHomeActivity.getRefreshLayout(outer.outer.activity).setRefreshing(true);
						GwApiClient.getInstance(outer.outer.activity).modifyDev(channelId, editName,
								type, outer.outer.activity.statusHandler);
					}
				}

				dialog.dismiss();
			}
		}
	}
}

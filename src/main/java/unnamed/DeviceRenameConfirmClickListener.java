package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

// 重命名确认窗
class DeviceRenameConfirmClickListener implements View.OnClickListener {
	final DeviceRenameDialogClickListener parent;
	private final TextListAdapter adapter;
	private final EditTextDialog dialog;
	private final DeviceInfo device;
	private final String devId;
	private final int position;

	DeviceRenameConfirmClickListener(DeviceRenameDialogClickListener listener, EditTextDialog editDialog, DeviceInfo deviceInfo,String devid, TextListAdapter listAdapter, int i) {
		this.parent = listener;
		this.dialog = editDialog;
		this.device = deviceInfo;
		this.devId = devid;
		this.adapter = listAdapter;
		this.position = i;
	}

	@Override
	public void onClick(View view) {
		String editName = this.dialog.getInput();
		Log.e(MyHomeUpdateActivity.getClassName(), "重命名  editName == " + editName);
		// An empty name shows an inline error and keeps the dialog open. A name equal to the
		// current one reports success without sending any request.
		if (TextUtils.isEmpty(editName)) {
			this.dialog.showError(this.parent.owner.activity.getResources().getString(R.string.no_user_name));
		} else if (this.device.getChannelName().equals(editName)) {
			ToastUtil.show2(this.parent.owner.activity, this.parent.owner.activity.getResources().getString(R.string.rename_suc), 0);
			this.dialog.dismiss();
		} else {
			this.dialog.clearError();
			// With an empty device id nothing is sent and the dialog stays open.
			if (!TextUtils.isEmpty(this.devId)) {
				Log.e(MyHomeUpdateActivity.getClassName(), "非16进制devId \uff1a " + this.devId);
				// Non-hex ids rename by string id. Hex ids use the channel id, and only a positive
				// channel id sends a request.
				if(!TimingUtil.isHexString(this.devId)){
					MyHomeUpdateActivity.callShowLoading(this.parent.owner.activity);
					MyHomeUpdateActivity.getRefreshLayout(this.parent.owner.activity).setRefreshing(true);
					GwApiClient.getInstance(this.parent.owner.activity).renameCamera(this.devId, editName, 2, new RenameStringIdHandler(this, Looper.getMainLooper(), this.adapter, this.position, editName));
				}else{
					int devChannelId = this.device.getChannelId();
					int devType =this. device.getType();
					if(devChannelId>0){
						MyHomeUpdateActivity.callShowLoading(this.parent.owner.activity);
						MyHomeUpdateActivity.getRefreshLayout(this.parent.owner.activity).setRefreshing(true);
						GwApiClient.getInstance(this.parent.owner.activity).modifyDev(devChannelId, editName, devType, new RenameIntIdHandler(this, Looper.getMainLooper(), this.adapter, this.position, editName));
					}
				}
				// Closes even when no request was sent.
				this.dialog.dismiss();
			}
		}
	}
}

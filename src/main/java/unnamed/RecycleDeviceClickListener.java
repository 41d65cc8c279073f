/*
 * Confirms deletion of a recycle-bin device. It closes the confirmation dialog and takes the
 * TrashDevInfo at the chosen position from the activity's list dialog. It then starts the refresh
 * spinner and calls GatewayApi.deleteDevRecycle with that device's id. An UpdateHandler on the
 * main looper takes the reply.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

class RecycleDeviceClickListener implements View.OnClickListener {
	final RecycleDeviceDialogListener parentListener;
	private final MessageDialog loadingDialog;
	private final int position;

	RecycleDeviceClickListener(RecycleDeviceDialogListener parentListener,
			MessageDialog loadingDialog, int position) {
		this.parentListener = parentListener;
		this.loadingDialog = loadingDialog;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		loadingDialog.dismiss();
		ArrayList list = MyHomeUpdateActivity.getListDialog(parentListener.activity).getItems();
		// A null or empty item list sends nothing.
		if (list != null && list.size() > 0) {
			TrashDevInfo device = (TrashDevInfo) list.get(position);
			MyHomeUpdateActivity.getRefreshLayout(parentListener.activity).setRefreshing(true);
			
			GatewayApi.getInstance(parentListener.activity).deleteDevRecycle(
					device.getDevId(), new UpdateHandler(this, Looper.getMainLooper(), loadingDialog));
		}
	}
}

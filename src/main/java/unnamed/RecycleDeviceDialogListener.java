/*
 * Button handler of the recycle-bin selection dialog. A which of -1 keeps the dialog open and
 * shows a prompt. Any other value closes the dialog and opens a delete_device confirmation. Its
 * confirm button runs RecycleDeviceClickListener with that value as the list position.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

public class RecycleDeviceDialogListener implements DialogInterface.OnClickListener {
	final MyHomeUpdateActivity activity;

	public RecycleDeviceDialogListener(MyHomeUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 表示未选择设备
		if (-1 == which) {
			ToastUtil.show2(activity.getApplicationContext(), "请选择回收站设备", Toast.LENGTH_SHORT);
		} else {
			dialog.dismiss();
			MessageDialog loadingDialog = new MessageDialog(activity);
			loadingDialog.show();
			loadingDialog.setMessage(activity.getResources().getString(R.string.delete_device));
			loadingDialog.setConfirmListener(new RecycleDeviceClickListener(this, loadingDialog, which));
		}
	}
}

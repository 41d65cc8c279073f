/*
 * Handles, on the looper it is given, the result messages from the grid menu's device commands. A
 * what of 10000 announces a gate change by broadcast and redraws the grid. A what of -1 shows a
 * send-failure toast. Any other code shows the message text, or a server-failure toast when there
 * is no text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

class GateStatusHandler extends Handler {
	final GridMenuDialog dialog;

	GateStatusHandler(GridMenuDialog dialog, Looper looper) {
		super(looper);
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int i = msg.what;
		Log.e(GridMenuDialog.TAG, "singleOnOrOffHandler what == " + i);
		if (i == 10000) {
			//Set gate status changed
			Intent intent = new Intent();
			intent.setAction("com.smarthome.main.MainActivity.gate_chage");
	        // The broadcast is sent through the dialog's context, so receivers elsewhere in the
	        // app learn of the change before the grid redraws.
	        this.dialog.getContext().sendBroadcast(intent);
	        
	        this.dialog.gridAdapter.notifyDataSetChanged();
		} else if (i == -1) {
			ToastUtil.showAlways(this.dialog.getContext(), this.dialog.getContext().getString(R.string.data_err_send_failure), R.drawable.alert_error);
		} else {
			// For any other code, obj must be a String or null; a null or empty value falls back
			// to the generic server-failure message.
			String str = (String) msg.obj;

			if (TextUtils.isEmpty(str)) {
				ToastUtil.showAlways(this.dialog.getContext(), this.dialog.getContext().getString(R.string.data_err_send_failure_server), R.drawable.alert_error);
			} else {
				ToastUtil.showAlways(this.dialog.getContext(), str, R.drawable.alert_error);
			}
		}
	}
}

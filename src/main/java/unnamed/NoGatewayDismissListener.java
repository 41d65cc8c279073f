package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

public class NoGatewayDismissListener implements DialogInterface.OnClickListener {
	final MyHomeUpdateActivity activity;

	public NoGatewayDismissListener(MyHomeUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no other action follows.
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.scan.CaptureActivity;
import com.smarthome.main.TestActivity;

/**
 * Test screen, gateway dialog: the scan button reads a gateway's code; TestActivity writes the
 * result (request code 1) into the dialog.
 */
public class GatewayPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public GatewayPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(activity, CaptureActivity.class), 1);
	}
}

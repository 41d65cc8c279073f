package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, gateway dialog: the save button shows the gateway typed and closes the dialog.
 */
public class GatewayNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public GatewayNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RadioDialogBuilder builder = TestActivity.getGatewayDialog(activity);
		ToastUtil.show3(activity, builder.getGwId() + " " + builder.getGwName());
		dialog.dismiss();
	}
}

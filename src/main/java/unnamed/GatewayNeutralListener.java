package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, gateway dialog: the close button.
 */
public class GatewayNeutralListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public GatewayNeutralListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

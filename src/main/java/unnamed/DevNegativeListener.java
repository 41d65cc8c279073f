package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, add-device dialog: cancel closes it.
 */
public class DevNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public DevNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

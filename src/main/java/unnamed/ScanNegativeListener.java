package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, scan dialog: cancel closes it.
 */
public class ScanNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ScanNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, scan dialog: confirm closes it.
 */
public class ScanPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ScanPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, add-room dialog: cancel closes it.
 */
public class RoomNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public RoomNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

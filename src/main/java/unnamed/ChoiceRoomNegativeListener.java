package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, room choice: cancel closes the dialog.
 */
public class ChoiceRoomNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ChoiceRoomNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

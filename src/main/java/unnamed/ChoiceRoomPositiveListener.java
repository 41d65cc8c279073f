package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, room choice: confirm closes the dialog.
 */
public class ChoiceRoomPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ChoiceRoomPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

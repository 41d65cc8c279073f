package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, device choice: the second button closes the dialog.
 */
public class ChoiceDevNegativeListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ChoiceDevNegativeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

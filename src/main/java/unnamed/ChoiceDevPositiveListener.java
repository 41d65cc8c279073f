package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, device choice: the first button closes the dialog.
 */
public class ChoiceDevPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public ChoiceDevPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.TestActivity;

/**
 * Test screen, add-room dialog: shows the name typed and closes it.
 */
public class RoomPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public RoomPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ToastUtil.show3(activity, TestActivity.getRoomDialog(activity).getInputText());
		dialog.dismiss();
	}
}

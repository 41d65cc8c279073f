package unnamed;

import android.content.DialogInterface;
import java.util.Arrays;

import com.smarthome.main.TestActivity;

/**
 * Test screen, add-device dialog: shows the names typed and closes it.
 */
public class DevPositiveListener implements DialogInterface.OnClickListener {
	final TestActivity activity;

	public DevPositiveListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ToastUtil.show3(activity, Arrays.toString(TestActivity.getDevDialog(activity).getDeviceNames()));
		dialog.dismiss();
	}
}

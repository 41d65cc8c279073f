package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.MainActivity;

// 弹窗点击触发窗口的消除
public class LogoutCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	public LogoutCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; which button was pressed is ignored.
		dialog.dismiss();
	}
}

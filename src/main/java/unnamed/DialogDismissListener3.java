package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

public class DialogDismissListener3 implements DialogInterface.OnClickListener {
	final MyHomeUpdateActivity activity;

	public DialogDismissListener3(MyHomeUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no other action follows.
		dialog.dismiss();
	}
}

/*
 * Dialog button handler that opens GatewayActivity from MyHomeUpdateActivity with a slide
 * transition and then dismisses the dialog.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.GatewayActivity;
import com.smarthome.main.MyHomeUpdateActivity;

public class GatewayJumpDialogListener implements DialogInterface.OnClickListener {
	final MyHomeUpdateActivity activity;

	public GatewayJumpDialogListener(MyHomeUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int which) {
		Intent gwIntent = new Intent(activity, GatewayActivity.class);
		activity.startActivity(gwIntent);
		// overridePendingTransition has to follow startActivity to apply to this launch.
		activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		arg0.dismiss();
	}
}

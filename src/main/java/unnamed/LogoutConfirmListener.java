/*
 * Logs out from MainActivity. It clears the server address, stores login state false and
 * LAYOUT_STATE true in preferences, then returns to LoginActivity with a left-to-right transition.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.LoginActivity;
import com.smarthome.main.MainActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	public LogoutConfirmListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.serverAddress = "";
		dialog.dismiss();
		PrefsUtil.putBoolean(this.activity, "LAYOUT_STATE", true);
		UserInfoStore.saveLoginState(this.activity, false);
		this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		this.activity.finish();
		// Applied right after finish so the reverse slide replaces the default exit animation.
		this.activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}	
}

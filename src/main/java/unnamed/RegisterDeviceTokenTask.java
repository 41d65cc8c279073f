package unnamed;

import android.os.AsyncTask;

import com.smarthome.main.StartUpActivity;

/**
 * After an automatic sign-in, binds this phone's push registration to the signed-in user by
 * adding the user's name as its push alias, as LoginActivity does after a typed sign-in.
 */
public class RegisterDeviceTokenTask extends AsyncTask<Void, Void, Boolean> {
	final StartUpActivity activity;
	final String deviceToken;

	public RegisterDeviceTokenTask(StartUpActivity activity, String deviceToken) {
		this.activity = activity;
		this.deviceToken = deviceToken;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			PrefsUtil.putString(activity, "device_token", deviceToken);
			String alias = StartUpActivity.getStartupConfig(activity).getUname();
			return StartUpActivity.getPushAgent(activity).addAlias(alias, "VLIFE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}

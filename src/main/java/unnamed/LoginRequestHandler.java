package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.main.StartUpActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reply to the splash's automatic sign-in with the saved user: on success the session is stored
 * as LoginResultHandler stores it, the push registration is bound to the user and the main screen
 * opens; on any failure the sign-in screen opens.
 */
public class LoginRequestHandler extends Handler {
	final StartUpActivity activity;

	public LoginRequestHandler(StartUpActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		Handler navigate = StartUpActivity.getNavigateHandler(activity);
		HashMap gatewayMap = message.obj instanceof HashMap ? (HashMap) message.obj : null;
		Object verifyCode = gatewayMap == null ? null : gatewayMap.get("verifyCode");
		if (message.what != 10000 || verifyCode == null || verifyCode.toString().trim().isEmpty()) {
			navigate.sendEmptyMessage(2);
			return;
		}
		String code = verifyCode.toString().trim();
		AppConfig.serverPath = StartUpActivity.getStartupConfig(activity).getUname();
		ClientInfoHeader.getInstance().putField("verifyCode", code);
		PrefsUtil.putString(activity, "verifyCode", code);
		activity.applyConfigList((ArrayList<GateWayExtInfo>) gatewayMap.get("gateways"));
		StartUpActivity.registerDeviceTokenFor(activity,
				StartUpActivity.getPushAgent(activity).getRegistrationId());
		navigate.sendEmptyMessage(0);
	}
}

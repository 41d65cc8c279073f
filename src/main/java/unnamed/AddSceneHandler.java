package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.scene.SceneAddActivity;

import java.util.ArrayList;

/**
 * Receives the gateway's channel list for the scene screen: 10000 with a list builds one chooser
 * per channel; anything else hides the loading indicator and tells why.
 */
public class AddSceneHandler extends Handler {
	final SceneAddActivity activity;

	public AddSceneHandler(SceneAddActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (10000 == msg.what) {
			ArrayList channels = msg.obj instanceof ArrayList ? (ArrayList) msg.obj : new ArrayList();
			SceneAddActivity.addSceneDevs(activity, R.string.choosedeviceset, channels);
		} else {
			SceneAddActivity.hideLoading(activity);
			String info = msg.obj instanceof String ? (String) msg.obj : null;
			ToastUtil.showAlways(activity, TextUtils.isEmpty(info)
					? activity.getResources().getString(R.string.network_error) : info, R.drawable.toast);
		}
	}
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.scene.SceneAddActivity;

/**
 * Receives the details of the scene being edited: 10000 with a SceneDevInfo takes its timer and
 * chosen channels into the screen; anything else hides the loading indicator and tells why.
 */
public class UpdateSceneHandler extends Handler {
	final SceneAddActivity activity;

	public UpdateSceneHandler(SceneAddActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (10000 == msg.what && msg.obj instanceof SceneDevInfo) {
			SceneDevInfo scene = (SceneDevInfo) msg.obj;
			SceneAddActivity.setTimingInfo(activity, scene.getTimingInfo());
			SceneAddActivity.applySceneData(activity, scene.getTimingInfo(), scene);
		} else {
			SceneAddActivity.hideLoading(activity);
			String info = msg.obj instanceof String ? (String) msg.obj : null;
			ToastUtil.showAlways(activity, TextUtils.isEmpty(info)
					? activity.getResources().getString(R.string.network_error) : info, R.drawable.toast);
		}
	}
}

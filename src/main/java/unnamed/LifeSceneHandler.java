package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.view.MyLifeView;

/**
 * Taps on MyLifeView's scene grid: what 1 runs the scene in obj, and the run's reply (10000 or an
 * error with its text) comes back here and stops the spinner.
 */
public class LifeSceneHandler extends Handler {
	final MyLifeView view;

	public LifeSceneHandler(MyLifeView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			SceneInfo scene = (SceneInfo) msg.obj;
			MyLifeView.getRefreshLayout(view).setRefreshing(true);
			GatewayApi.getInstance(view.getContext()).activateScene(scene.getSceneId(), scene, this);
		} else if (msg.what == 10000 || msg.what < 0 || msg.what > 2) {
			MyLifeView.getRefreshLayout(view).setRefreshing(false);
			if (msg.what != 10000 && msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
				ToastUtil.show2(view.getContext(), (String) msg.obj, 0);
			}
		}
	}
}

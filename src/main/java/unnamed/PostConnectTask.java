package unnamed;

import com.smarthome.gtc.LiveViewActivity;

/**
 * Runs once the live view's session is up: sends the quality and video mode kept for this camera,
 * and turns sound back on as the voice setting was left (1 listen, 2 talk).
 */
public class PostConnectTask implements Runnable {
	final LiveViewActivity activity;

	public PostConnectTask(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DeviceCamera camera = LiveViewActivity.getCamera(activity);
		if (activity.isFinishing() || camera == null || !camera.isChannelConnected(LiveViewActivity.getAvChannel(activity))) {
			return;
		}
		activity.applyQuality(PrefsUtil.getInt2(activity, camera.uid + "quality", 4));
		activity.applyFlip(PrefsUtil.getInt2(activity, camera.uid + "flip", 0));
		int voice = PrefsUtil.getInt2(activity, "VOICE_STATE", 0);
		if (voice == 1) {
			camera.startListening(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.setListening(activity, true);
		} else if (voice == 2) {
			camera.startSpeaking(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.setSpeaking(activity, true);
		}
	}
}

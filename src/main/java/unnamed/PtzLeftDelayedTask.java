package unnamed;

import com.smarthome.gtc.LiveViewActivity;
import com.tutk.IOTC.AVIOCTRLDEFs;

/**
 * Stops the pan/tilt motor after a left button press has moved it for a while.
 */
public class PtzLeftDelayedTask implements Runnable {
	final LiveViewActivity activity;

	public PtzLeftDelayedTask(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (LiveViewActivity.getCamera(activity) != null) {
			LiveViewActivity.getCamera(activity).sendIOCtrl(0, 4097,
					AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 0, (byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
		}
	}
}

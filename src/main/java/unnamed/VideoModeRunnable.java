/*
 * Sends a camera IO-control request of type 802 on channel 0, using a set-video-mode payload with
 * fixed arguments. LiveViewItemClickListener posts it through the activity's handler.
 */
package unnamed;

import com.smarthome.gtc.LiveViewActivity;
import com.tutk.IOTC.AVIOCTRLDEFs;

class VideoModeRunnable implements Runnable {
	final LiveViewItemClickListener parent;

	VideoModeRunnable(final LiveViewItemClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void run() {
		LiveViewActivity.getCamera(parent.activity).sendIOCtrl(
				0,
				802,
				AVIOCTRLDEFs.SMsgAVIoctrlSetVideoModeReq.parseContent(0, (byte) 34));
	}
}

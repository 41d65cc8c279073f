/*
 * Sends one video-mode IO-control request on channel 0 to the camera of the handler's
 * LiveViewActivity; LiveViewHandler posts this task 10 ms after storing a quality reply.
 */
package unnamed;

import com.smarthome.gtc.LiveViewActivity;
import com.tutk.IOTC.AVIOCTRLDEFs;

class VideoModeSetTask implements Runnable {

	final LiveViewHandler self;

	VideoModeSetTask(LiveViewHandler handler) {
		self = handler;
	}

	@Override
	public void run() {
		(LiveViewActivity.getCamera(self.activity)).sendIOCtrl(
			0,
			882,
			AVIOCTRLDEFs.SMsgAVIoctrlSetVideoModeReq.parseContent(0, (byte)115));
	}
}

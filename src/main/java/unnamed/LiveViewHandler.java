/*
 * Applies camera events to LiveViewActivity on the thread that created it. Each message first
 * hides the loading view once channel 0 is connected, then switches on msg.what. The cases show
 * loading, count reconnect attempts, restart the camera session after a timeout, close the screen
 * on disconnect, or update the stream statistics labels. Others confirm a snapshot, apply quality
 * or flip values read from IO-control replies, or reveal the grid view. Byte replies arrive in the
 * message bundle under "data".
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.smarthome.gtc.LiveViewActivity;
import com.tutk.IOTC.AVIOCTRLDEFs;

public class LiveViewHandler extends Handler{

		final LiveViewActivity activity;

		public LiveViewHandler(LiveViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (LiveViewActivity.getLoadingView(activity).getVisibility() == View.VISIBLE && LiveViewActivity.getCamera(activity).isChannelConnected(0)) {
				LiveViewActivity.getLoadingView(activity).setVisibility(View.INVISIBLE);
			}
			// data is null when the bundle has no "data" entry; only the 803 and 883 cases read
			// it, at index 4.
			final byte[] data = msg.getData().getByteArray("data");
			switch(msg.what) {
				case 2:
					LiveViewActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
					break;
				case 4:
					// The mode counter rises by one per message; when it passes 3 (for example
					// from 3 to 4) it is reset to 0 and a disconnect toast is shown, while the
					// loading view stays visible.
					LiveViewActivity.setMode(activity, LiveViewActivity.getMode(activity) +1);
					LiveViewActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
					if(LiveViewActivity.getMode(activity) > 3){
						LiveViewActivity.setMode(activity, 0);
						Toast.makeText(activity.getApplicationContext(),
								activity.getResources().getString(R.string.connstus_disconnect), Toast.LENGTH_LONG).show();
					}
					break;
				case 6:
				// connection timed out: restart the camera session
				Log.e("摄像头连接超时", "time is out ");
				// The session is torn down in turn (speaking, listening, display, channel,
				// connection), then rebuilt. It reconnects with the stored device name, restarts
				// channel 0 and the display, and sends fresh stream-support, device-info and
				// audio-output-format requests.
				if(LiveViewActivity.getCamera(activity) != null) {
					LiveViewActivity.getCamera(activity).stopSpeaking(LiveViewActivity.getAvChannel(activity));
					LiveViewActivity.getCamera(activity).stopListening(LiveViewActivity.getAvChannel(activity));
					LiveViewActivity.getCamera(activity).stopShow(LiveViewActivity.getAvChannel(activity));
					LiveViewActivity.getCamera(activity).stop(LiveViewActivity.getAvChannel(activity));
					LiveViewActivity.getCamera(activity).disconnect();
					LiveViewActivity.getCamera(activity).connect(LiveViewActivity.getDeviceName(activity));

					LiveViewActivity.getCamera(activity).start(0, "admin", "admin");
					LiveViewActivity.getCamera(activity).startShow(LiveViewActivity.getAvChannel(activity));
					LiveViewActivity.getCamera(activity).sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
					LiveViewActivity.getCamera(activity).sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
					LiveViewActivity.getCamera(activity).sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());

					// Listening resumes only if the activity's listening flag is set.
					if (LiveViewActivity.isListening(activity))
						LiveViewActivity.getCamera(activity).startListening(LiveViewActivity.getAvChannel(activity));
				}
					break;
				case 8:
					LiveViewActivity.getLoadingView(activity).setVisibility(View.INVISIBLE);
					// The toast uses the application context, which stays valid after the activity
					// finishes.
					activity.finish();
					Toast.makeText(activity.getApplicationContext(),
							activity.getResources().getString(R.string.connstus_disconnect), Toast.LENGTH_LONG).show();
					break;
				case 99:
				{
						// Each label is null-checked on its own, so a layout lacking some labels
						// still updates the rest; the title shows the status text for the camera's
						// current session mode.
						if(null != LiveViewActivity.getDateText(activity)) {
							LiveViewActivity.getDateText(activity).setText(
										String.valueOf(LiveViewActivity.getVideoWidth(activity))
												+ "x"
												+ String.valueOf(LiveViewActivity.getVideoHeight(activity)));
						}
						if(null != LiveViewActivity.getTimeText(activity)) {
							LiveViewActivity.getTimeText(activity).setText(String.valueOf(LiveViewActivity.getFrameNumber(activity)));
						}
						if(null != LiveViewActivity.getLabelText1(activity)) {
							LiveViewActivity.getLabelText1(activity).setText(String.valueOf(LiveViewActivity.getFrameTime(activity)) + "Kbps");
						}
						if(null != LiveViewActivity.getLabelText2(activity)) {
							LiveViewActivity.getLabelText2(activity).setText(String.valueOf(LiveViewActivity.getFrameType(activity)));
						}
						if(null != LiveViewActivity.getLabelText3(activity)) {
								LiveViewActivity.getLabelText3(activity).setText(String.valueOf(LiveViewActivity.getFrameSize(activity)));
						}
						if(null != LiveViewActivity.getLabelText4(activity)) {
								LiveViewActivity.getLabelText4(activity).setText(String.valueOf(LiveViewActivity.getFrameFlags(activity)));
						}
						if(null != LiveViewActivity.getTitleText(activity)) {
							LiveViewActivity.getTitleText(activity).setText(LiveViewActivity.statusTextFor(activity,
										LiveViewActivity.getCamera(activity).getSessionMode()));
						}
				}
					break;
				case 98:
					Toast.makeText(activity, activity.getText(R.string.tips_snapshot_ok), Toast.LENGTH_SHORT).show();
					break;
				case 803:
				{
					// Byte 4 of the reply is stored as the quality, and a video-mode request is
					// then posted to the activity's handler 10 ms later through VideoModeSetTask.
					LiveViewActivity.setQuality(activity, data[4]);
					final Handler handler = LiveViewActivity.getHandler(activity);
					handler.postDelayed(new VideoModeSetTask(this), 10);
				}
				break;
				case 883:
				{
					// Byte 4 of the reply is stored as the flip value before the settings dialog
					// is fetched.
					LiveViewActivity.setFlip(activity, data[4]);
					LiveViewActivity.getSettingsDialog(activity);
				}
				break;
				case 30000:
				{
						LiveViewActivity.getGridView(activity).setVisibility(View.VISIBLE);

				}
				break;
			}
			// The base handler runs after the switch; codes with no case get only the loading-view
			// check above.
			super.handleMessage(msg);
		}
	}

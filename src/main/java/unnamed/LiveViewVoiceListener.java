/*
 * Applies the voice mode chosen in the live-view dialog. Choice 1 stops both speaking and
 * listening, 2 starts listening only, and 3 starts speaking and stops listening. Each choice sets
 * the activity's two flags, shows the state on the menu adapter and stores it under "VOICE_STATE"
 * before closing the dialog.
 */
package unnamed;

import com.smarthome.gtc.LiveViewActivity;

public class LiveViewVoiceListener implements ChoiceListener{

	final LiveViewActivity activity;

	public LiveViewVoiceListener(LiveViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onChoice(int which) {
		switch (which) {
		//静音模式
		case 1:
			LiveViewActivity.getCamera(activity).stopSpeaking(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.getCamera(activity).stopListening(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.setListening(activity, false);
			LiveViewActivity.setSpeaking(activity, false);
			LiveViewActivity.getMenuAdapter(activity).setVoiceState(0);
			LiveViewActivity.getMenuAdapter(activity).notifyDataSetChanged();
			// The stored state is the choice minus one, here 0; cases 2 and 3 store 1 and 2, the
			// same values given to setVoiceState.
			PrefsUtil.putInt(activity, "VOICE_STATE", 0);
			activity.dismissDialog();
			break;
		//单向语音
		case 2:
			LiveViewActivity.getCamera(activity).stopSpeaking(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.getCamera(activity).startListening(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.setListening(activity, true);
			LiveViewActivity.setSpeaking(activity, false);
			LiveViewActivity.getMenuAdapter(activity).setVoiceState(1);
			LiveViewActivity.getMenuAdapter(activity).notifyDataSetChanged();
			PrefsUtil.putInt(activity, "VOICE_STATE", 1);
			activity.dismissDialog();
			break;
		//双向语音
		case 3:
			LiveViewActivity.getCamera(activity).startSpeaking(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.getCamera(activity).stopListening(LiveViewActivity.getAvChannel(activity));
			LiveViewActivity.setListening(activity, false);
			LiveViewActivity.setSpeaking(activity, true);
			LiveViewActivity.getMenuAdapter(activity).setVoiceState(2);
			LiveViewActivity.getMenuAdapter(activity).notifyDataSetChanged();
			PrefsUtil.putInt(activity, "VOICE_STATE", 2);
			activity.dismissDialog();
			break;

		// Any other value leaves the camera, the preferences and the dialog unchanged.
		default:
			break;
		}
	}
}

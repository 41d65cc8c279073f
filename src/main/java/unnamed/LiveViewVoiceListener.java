package unnamed;

import com.smarthome.gtc.LiveViewActivity;

public class LiveViewVoiceListener implements ChoiceListener{

	final LiveViewActivity activity;

	public LiveViewVoiceListener(LiveViewActivity activity){
		this.activity = activity;
	}
	/**
	 * which 1 to 3 stores voice mode 0 to 2 under "VOICE_STATE" and closes the dialog. Other
	 * values change nothing.
	 */
	@Override
	public void onChoice(int which) {
		switch (which) {
		//静音模式
		case 1:
			activity.getCamera().stopSpeaking(activity.getAvChannel());
			activity.getCamera().stopListening(activity.getAvChannel());
			activity.setListening(false);
			activity.setSpeaking(false);
			// The menu mode, the listening and speaking flags and the stored state are set
			// together so they stay in step.
			activity.getMenuAdapter().setVoiceMode(0);
			activity.getMenuAdapter().notifyDataSetChanged();
			PrefsUtil.putInt(activity, "VOICE_STATE", 0);
			activity.dismissDialog();
			break;
		//单向语音
		case 2:
			activity.getCamera().stopSpeaking(activity.getAvChannel());
			activity.getCamera().startListening(activity.getAvChannel());
			activity.setListening(true);
			activity.setSpeaking(false);
			activity.getMenuAdapter().setVoiceMode(1);
			activity.getMenuAdapter().notifyDataSetChanged();
			PrefsUtil.putInt(activity, "VOICE_STATE", 1);
			activity.dismissDialog();
			break;
		//双向语音
		case 3:
			activity.getCamera().startSpeaking(activity.getAvChannel());
			activity.getCamera().stopListening(activity.getAvChannel());
			activity.setListening(false);
			activity.setSpeaking(true);
			activity.getMenuAdapter().setVoiceMode(2);
			activity.getMenuAdapter().notifyDataSetChanged();
			PrefsUtil.putInt(activity, "VOICE_STATE", 2);
			activity.dismissDialog();
			break;

		default:
			break;
		}
	}
}

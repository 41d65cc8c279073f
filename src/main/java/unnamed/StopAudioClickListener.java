package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.camera.CameraLiveActivity;

/**
 * Positive button of the audio dialog. It turns listening off and stops talk too if talk is
 * running.
 */
class StopAudioClickListener implements View.OnClickListener
{
    final MenuItemClickListener owner;
    private final ThreeButtonDialog audioDialogBuilder;
    private final ConfigItem configItem;

    StopAudioClickListener(MenuItemClickListener owner, ThreeButtonDialog audioDialogBuilder, ConfigItem configItem)
    {
        this.owner = owner;
        this.audioDialogBuilder = audioDialogBuilder;
        this.configItem = configItem;
    }

    public void onClick(View v)
    {
        audioDialogBuilder.dismiss();
        // The icon changes even when there is no camera. notifyDataSetChanged at the end redraws
        // the row either way.
        configItem.setMode(R.drawable.live_audio_off_button);
        if (null != CameraLiveActivity.getCamera(owner.activity))
        {
            CameraLiveActivity.getCamera(owner.activity).stopAudio();
            // 停止对讲
            if (CameraLiveActivity.isPlaying(owner.activity))
            {
                CameraLiveActivity.getCamera(owner.activity).stopSpeak();
                // The playing flag tracks talk. It is cleared only after stopSpeak so the two stay
                // in step.
                CameraLiveActivity.setPlaying(owner.activity, false);
            }
        }
        CameraLiveActivity.getAdapter(owner.activity).notifyDataSetChanged();
    }
}

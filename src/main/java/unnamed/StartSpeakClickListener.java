package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.camera.CameraLiveActivity;

/**
 * Neutral button of the audio dialog. It starts talk to the camera.
 */
class StartSpeakClickListener implements View.OnClickListener
{
    final MenuItemClickListener owner;
    private final ThreeButtonDialog audioDialogBuilder;
    private final ConfigItem configItem;


    StartSpeakClickListener(MenuItemClickListener owner, ThreeButtonDialog audioDialogBuilder, ConfigItem configItem)
    {
        this.owner = owner;
        this.audioDialogBuilder = audioDialogBuilder;
        this.configItem = configItem;
    }

    public void onClick(View v)
    {
        audioDialogBuilder.dismiss();
        configItem.setMode(R.drawable.live_audio_speaking_button);
        if (null != CameraLiveActivity.getCamera(owner.activity))
        {

            // A negative result means talk did not start. The playing flag follows the result, so
            // StopAudioClickListener calls stopSpeak only after a successful start.
            int rs = CameraLiveActivity.getCamera(owner.activity).startSpeak(10);
            if (rs < 0)
            {
                CameraLiveActivity.setPlaying(owner.activity, false);
                ToastUtil.showAlways(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.start_talk), R.drawable.ic_warn);
            }
            else
                CameraLiveActivity.setPlaying(owner.activity, true);
        }
        CameraLiveActivity.getAdapter(owner.activity).notifyDataSetChanged();
    }
}

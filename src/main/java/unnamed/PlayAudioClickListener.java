package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.camera.CameraLiveActivity;

/**
 * Negative button of the audio dialog. It starts listening to camera audio.
 */
class PlayAudioClickListener implements View.OnClickListener
{
    final MenuItemClickListener owner;
    private final ThreeButtonDialog audioDialogBuilder;
    private final ConfigItem configItem;

    PlayAudioClickListener(MenuItemClickListener owner, ThreeButtonDialog audioDialogBuilder, ConfigItem configItem)
    {
        this.owner = owner;
        this.audioDialogBuilder = audioDialogBuilder;
        this.configItem = configItem;
    }

    public void onClick(View v)
    {
        audioDialogBuilder.dismiss();
        // The icon switches on before the call and stays on when playAudio returns a negative
        // result. Only the toast reports that.
        configItem.setMode(R.drawable.live_audio_on_button);
        if (null != CameraLiveActivity.getCamera(owner.activity))
        {
            int rs = CameraLiveActivity.getCamera(owner.activity).playAudio(10);
            if (rs < 0)
            {
                ToastUtil.showAlways(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.play_audio), R.drawable.ic_warn);
            }
        }
        CameraLiveActivity.getAdapter(owner.activity).notifyDataSetChanged();
    }
}

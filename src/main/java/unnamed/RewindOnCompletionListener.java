/*
 * Rewinds the player to the start each time playback completes, so the next start replays the clip
 * from the beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import com.smarthome.scan.CaptureActivity;

public class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

    final CaptureActivity activity;

    public RewindOnCompletionListener(CaptureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }

}

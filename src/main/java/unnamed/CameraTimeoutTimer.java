package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import com.smarthome.camera.CameraLiveActivity;

/**
 * When the countdown ends, it calls connectCamera with 2. Ticks only log.
 */
public class CameraTimeoutTimer extends CountDownTimer
{
    final CameraLiveActivity activity;

    public CameraTimeoutTimer(CameraLiveActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish()
    {
        Log.e(CameraLiveActivity.getTag(), "onFinish ...");
        CameraLiveActivity.connectCamera(activity, 2);
    }

    public void onTick(long millisUntilFinished)
    {
        // Whole seconds left, rounded down: 4500 ms logs 4.
        long time = millisUntilFinished / 1000;
        Log.e(CameraLiveActivity.getTag(), "onTick time  == " + time);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.smarthome.camera.CameraLiveActivity;
import com.solbevex.camlib.ConstantValue.RESOLUTION;

/**
 * Receives camera state messages on the looper passed in. Only what 0 with arg1 3 is acted on.
 * arg2 is only logged.
 */
public class CameraMessageHandler extends Handler
{
    final CameraLiveActivity activity;

    public CameraMessageHandler(CameraLiveActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        final int what = msg.what;
        final int status = msg.arg1;
        final int error = msg.arg2;
        Log.e(CameraLiveActivity.getTag(), "cameraMsg what == " + what + " status == " + status + " error == " + error);
        if (0 == what)
        {
            switch (status)
            {
                // Status 3 hides the loading view if one exists, then requests CIF through
                // applyResolution.
                case 3:
                    if (null != CameraLiveActivity.getLoadingView(activity))
                    {
                        CameraLiveActivity.getLoadingView(activity).setVisibility(View.GONE);
                    }
                    CameraLiveActivity.applyResolution(activity, 1, RESOLUTION.CIF, 1);
                    break;
                default:
                    break;
            }
        }
    }
}

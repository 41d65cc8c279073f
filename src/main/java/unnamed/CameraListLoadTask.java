/*
 * Asks the gateway API for the camera list with argument 2; the activity's handler receives the
 * result.
 */
package unnamed;

import com.smarthome.camera.CameraListActivity;

public class CameraListLoadTask implements Runnable {

    final CameraListActivity activity;

    public CameraListLoadTask(CameraListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance(activity).getCameras(2, activity.handler);
    }
}

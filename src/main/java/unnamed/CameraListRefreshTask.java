/*
 * Makes the same call as the load task: it requests the camera list again with argument 2, and the
 * activity's handler receives the reply.
 */
package unnamed;

import com.smarthome.camera.CameraListActivity;

public class CameraListRefreshTask implements Runnable {

    final CameraListActivity activity;

    public CameraListRefreshTask(CameraListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance(activity).getCameras(2, activity.handler);
    }
}

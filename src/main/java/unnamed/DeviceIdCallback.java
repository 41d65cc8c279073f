/*
 * Posts the result of a scene request to a Handler: on code 10000 the scene's own name from the
 * SceneInfo given at construction is sent back, otherwise the code and the server message.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

class DeviceIdCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;
    private final SceneInfo info;

    DeviceIdCallback(GatewayApi gwApi, Handler handler, SceneInfo info) {
        this.owner = gwApi;
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        // Logs the body before the code check, so it runs on error results too.
        Log.e(GatewayApi.TAG, result.value);
        if (10000 == code) {
            // The response body is not parsed; obj is the name taken from the SceneInfo passed in.
            handler.obtainMessage(code, info.getSceneName()).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

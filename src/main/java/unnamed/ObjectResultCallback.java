/*
 * Posts the SceneInfo given at construction back to the Handler when the server answers 10000, so
 * the receiver gets the object it sent, and posts the code with the server message otherwise.
 */
package unnamed;

import android.os.Handler;

class ObjectResultCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;
    private final SceneInfo info;

    ObjectResultCallback(GatewayApi gwApi, Handler handler, SceneInfo info) {
        this.owner = gwApi;
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Posts only the error code, not the SceneInfo.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            // The response body is not read; obj is the caller's own SceneInfo.
            handler.obtainMessage(code, info).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

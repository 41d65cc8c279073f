/*
 * Posts a bare code for success and the code plus the server message for a failed result, ignoring
 * any response body.
 */
package unnamed;

import android.os.Handler;

class SimpleResultCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    SimpleResultCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Only the error code is posted; msg is dropped.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            handler.obtainMessage(code).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

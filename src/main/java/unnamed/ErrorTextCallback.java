/*
 * Posts only the code on success, and on failure the code together with a text, either the
 * failure's own msg or the server message, so the receiver can show why it failed.
 */
package unnamed;

import android.os.Handler;

class ErrorTextCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    ErrorTextCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Passes the msg it was given, unlike callbacks that post a fixed text or none.
        handler.obtainMessage(errorCode, msg).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            // Success carries no obj; the body and message are dropped.
            handler.obtainMessage(code).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

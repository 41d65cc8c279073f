/*
 * Posts back a caller-supplied string when the server answers 10000, so the receiver can tell
 * which request this was, and posts the code with the server message otherwise.
 */
package unnamed;

import android.os.Handler;

class StringTagCallback implements ResponseCallback {
    final GatewayApi owner;

    /**
     * Set once at construction and returned unchanged on every successful result.
     */
    private final String tag;
    private final Handler handler;

    StringTagCallback(GatewayApi gwApi, Handler handler, String tag) {
        this.owner = gwApi;
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // The failure path does not include the tag.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            handler.obtainMessage(code, tag).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

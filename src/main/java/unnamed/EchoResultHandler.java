/*
 * Forwards a reply's status to a Handler, with no payload on success.
 */
package unnamed;

import android.os.Handler;

class EchoResultHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    EchoResultHandler(GatewayApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        // The error status becomes what, and obj is left null.
        handler.obtainMessage(pendingstatus).sendToTarget();

    }

    @Override
    public void onResult(int i, ApiResponse statusline) {
        int l = statusline.code;
        // Success sends a bare 10000, while other codes keep their value and attach the server
        // message.
        if (10000 == l) {
            handler.obtainMessage(l).sendToTarget();
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

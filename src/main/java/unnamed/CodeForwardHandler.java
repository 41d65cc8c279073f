/*
 * Converts a gateway API reply into one Message on the given Android Handler, with 10000 as the
 * success code and every other server code collapsed into -10000.
 */
package unnamed;

import android.os.Handler;

class CodeForwardHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    CodeForwardHandler(GatewayApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        // Only the error status becomes the message's what; the first int and the text are
        // dropped, so obj stays null.
        handler.obtainMessage(pendingstatus).sendToTarget();

    }

    @Override
    public void onResult(int i, ApiResponse httpresponse) {
        int l = httpresponse.code;
        if (10000 == l) {
            handler.obtainMessage(10000, httpresponse.message).sendToTarget();
        } else {
            // For example, server code 20001 arrives as what -10000, with the server message as
            // obj.
            handler.obtainMessage(-10000, httpresponse.message).sendToTarget();
        }
    }
}

/*
 * On success, posts back an int chosen when the callback was built, so the receiver gets a value
 * it supplied when sending.
 */
package unnamed;

import android.os.Handler;

class IntegerResultHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;
    private final int extra;

    IntegerResultHandler(GatewayApi owner, Handler handler, int extra) {
        this.owner = owner;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        handler.obtainMessage(pendingstatus).sendToTarget();

    }

    @Override
    public void onResult(int requestId, ApiResponse statusline) {
        int l = statusline.code;
        if (10000 == l) {
            // Message has no (int, int) overload, so extra is boxed into obj as an Integer; read
            // it from msg.obj, not msg.arg1.
            handler.obtainMessage(10000, this.extra).sendToTarget();
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

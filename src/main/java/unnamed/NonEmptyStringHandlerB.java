/*
 * Reports only the status of a reply to a Handler; on success the value is checked but never
 * forwarded.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

class NonEmptyStringHandlerB implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    NonEmptyStringHandlerB(GatewayApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int requestId, int i, String s) {
        // The second int becomes what; requestId and the text are dropped.
        handler.obtainMessage(i).sendToTarget();

    }

    @Override
    public void onResult(int requestId, ApiResponse statusline) {
        int l = statusline.code;
        if (10000 == l) {
            String s = statusline.value;
            // Both branches post a bare 10000, so receivers get no obj whether the value is empty,
            // the text "null", or data.
            if (TextUtils.isEmpty(s) || "null".equals(s)) {
                handler.obtainMessage(l).sendToTarget();
            } else {
                handler.obtainMessage(l).sendToTarget();
            }
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

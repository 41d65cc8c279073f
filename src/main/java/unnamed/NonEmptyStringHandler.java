/*
 * Reports only the status of a reply to a Handler; on success the value is checked but never
 * forwarded.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

class NonEmptyStringHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    NonEmptyStringHandler(GatewayApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        // The error status becomes what, and obj stays null.
        handler.obtainMessage(pendingstatus).sendToTarget();

    }

    @Override
    public void onResult(int i, ApiResponse statusline) {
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

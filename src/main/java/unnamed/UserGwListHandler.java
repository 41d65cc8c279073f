/*
 * Parses a successful reply with GatewayParser.parseGateways and posts the resulting list to the
 * Handler that GwApiClient.getUserGwList was given.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

class UserGwListHandler implements ResponseCallback {
    final GwApiClient owner;
    private final Handler handler;

    UserGwListHandler(GwApiClient owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        // The error status becomes what with no obj; the first int and the text are dropped.
        handler.obtainMessage(pendingstatus).sendToTarget();
    }

    @Override
    public void onResult(int i, ApiResponse statusline) {
        int l = statusline.code;
        if (10000 == l) {
            String s = statusline.value;
            // Data is parsed only when the value is neither empty nor the text "null"; otherwise
            // 10000 arrives with obj null, so receivers must check for a missing list.
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                ArrayList arraylist = GatewayParser.parseGateways(s);
                handler.obtainMessage(l, arraylist).sendToTarget();
            } else {
                handler.obtainMessage(l).sendToTarget();
            }
        } else {
            // Codes other than 10000 keep their value as what, with the server message as obj.
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

/*
 * Turns a successful reply's value into a list through GatewayApi.parseChannelInfos and posts it,
 * or posts just the code when no data came back.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

class ListParseHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    ListParseHandler(GatewayApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        handler.obtainMessage(pendingstatus).sendToTarget();

    }

    @Override
    public void onResult(int requestId, ApiResponse statusline) {
        int l = statusline.code;
        if (10000 == l) {
            String s = statusline.value;
            // A null or empty value, or the literal text "null", counts as no data, so the
            // receiver gets 10000 with obj null.
            if (TextUtils.isEmpty(s) || "null".equals(s)) {
                handler.obtainMessage(l).sendToTarget();
            } else {
                // Nothing here catches an exception from parseChannelInfos; one would leave
                // onResult before any message is posted for this reply.
                ArrayList arraylist = GatewayApi.parseChannelInfos(s);
                handler.obtainMessage(l, arraylist).sendToTarget();
            }
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

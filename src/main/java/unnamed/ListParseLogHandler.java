/*
 * Posts a successful reply's value as a list parsed by GatewayApi.parseChannelItems, or the bare
 * code when the value is null, empty or the text "null", and turns a parse failure into a message
 * of its own.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

class ListParseLogHandler implements ResponseCallback {
    final GatewayApi owner;
    private final Handler handler;

    ListParseLogHandler(GatewayApi owner, Handler handler) {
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
            if (TextUtils.isEmpty(s) || "null".equals(s)) {
                handler.obtainMessage(l).sendToTarget();
            } else {
                // The raw value is logged at error level under GatewayApi.TAG before parsing,
                // whether or not it then parses.
                Log.e(GatewayApi.TAG, s);
                try {
                    ArrayList arraylist = GatewayApi.parseChannelItems(s);
                    handler.obtainMessage(l, arraylist).sendToTarget();
                } catch (Exception exception) {
                    // Any exception from parsing or posting becomes what -1 with no obj, so
                    // receivers must handle -1 alongside 10000 and the server codes.
                    handler.obtainMessage(-1).sendToTarget();
                }
            }
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

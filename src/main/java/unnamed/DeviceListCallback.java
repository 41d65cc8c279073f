/*
 * Handles a device-list response by parsing the body with GatewayApi.parseScenes and posting the
 * resulting list to a Handler. Empty bodies post just the code, parse exceptions post -1, and
 * non-success codes post the server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

class DeviceListCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    DeviceListCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                Log.e(GatewayApi.TAG, result.value);
                try {
                    // json2Message
                    ArrayList lists = GatewayApi.parseScenes(json);
                    handler.obtainMessage(code, lists).sendToTarget();
                } catch (Exception e) {
                    // Catches any Exception from the parser, not only JSONException, and posts
                    // what=-1 with no obj.
                    handler.obtainMessage(-1).sendToTarget();
                }
            } else {
                // success without data
                handler.obtainMessage(code).sendToTarget();
            }
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

/*
 * Handles an energy-device list response by parsing the body with GatewayApi.parseEnergyDevices
 * and posting the list to a Handler. Empty bodies post only the code, and other codes post the
 * server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

class ParsedListCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    ParsedListCallback(GatewayApi gwApi, Handler handler) {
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
        HttpLog.debug(GatewayApi.TAG, "code=" + code);
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                ArrayList lists = GatewayApi.parseEnergyDevices(result.value);
                handler.obtainMessage(code, lists).sendToTarget();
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

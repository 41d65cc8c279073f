/*
 * Handles the login response for UserApi. Failures are logged, and error code 3 gets a Chinese
 * network-failure text for display. A successful response with a body is turned into a HashMap by
 * GatewayApi.parseGatewayMap and posted, and every other outcome posts the code, with the server
 * message when the server returned an error.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

class VLoginCallback implements ResponseCallback {
    final UserApi manager;

    private final Handler handler;

    VLoginCallback(UserApi userManager, Handler handler) {
        this.manager = userManager;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        LogUtil.logErrorWithTag(UserApi.className, "vLogin onError reqCode : "
                + reqCode + " errorCode : " + errorCode + "\n" + "msg : " + msg);
        // Only code 3 carries a readable text; every other failure code is posted without obj.
        if (3 == errorCode) {
            handler.obtainMessage(errorCode, "网络不通,请重新尝试").sendToTarget();
        } else {
            handler.obtainMessage(errorCode).sendToTarget();
        }
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        // The whole ApiResponse is logged through its toString, on success as well as failure.
        LogUtil.logErrorWithTag(UserApi.className, "vLogin result : " + result);
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                HashMap map = GatewayApi.parseGatewayMap(json);
                // what=10000 and obj is the parsed map.
                handler.obtainMessage(code, map).sendToTarget();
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

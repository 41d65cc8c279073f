/*
 * Reports only whether a gateway request succeeded: every result posts its code to the Handler,
 * with the server message added on failure. Any data in the response body is ignored.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

class EmptyResultCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    EmptyResultCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Posts the error code with no obj, so the cause text is lost.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        HttpLog.debug(GatewayApi.TAG, "code=" + code);
        // Both branches of the body check post the same bare message, so what the body holds never
        // changes what the receiver sees.
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                handler.obtainMessage(code).sendToTarget();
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

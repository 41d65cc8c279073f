/*
 * Reports a gateway request's outcome to a Handler, posting only the code on success and the code
 * plus the server message on failure. A non-empty success body is written to the log at error
 * level and is not otherwise used.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class LogResultCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    LogResultCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Posts only the error code; the msg argument is not used.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            // success
            final String json = result.value;
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                Log.e(GatewayApi.TAG, result.value);
                handler.obtainMessage(code).sendToTarget();
            } else {
                handler.obtainMessage(code).sendToTarget();
            }
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

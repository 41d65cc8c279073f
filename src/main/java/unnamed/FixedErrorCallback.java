/*
 * Posts the server message with the code on every result and a fixed Chinese connection-error text
 * on the failure path; it acts the same as ErrorMessageCallback.
 */
package unnamed;

import android.os.Handler;

class FixedErrorCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    FixedErrorCallback(GatewayApi gwApi, Handler handler2) {
        this.owner = gwApi;
        this.handler = handler2;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // The failure's own msg is dropped in favour of the fixed text.
        handler.obtainMessage(errorCode, "连接错误，请稍等").sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            // Success and failure post the same shape: the code plus result.message.
            handler.obtainMessage(code, result.message).sendToTarget();
        } else {
            // error
            handler.obtainMessage(code, result.message).sendToTarget();
        }
    }
}

/*
 * Handles a scene-detail response by parsing the body with GatewayApi.parseSceneDetail into a
 * SceneDevInfo and posting it to a Handler. Empty or "null" bodies post only the code, any
 * exception from parsing posts -1, and other codes post the server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class DeviceParseCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    DeviceParseCallback(GatewayApi gwApi, Handler handler) {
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
        // Logged before the code check, so error bodies are logged too.
        Log.e(GatewayApi.TAG, result.value);
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                try {
                    // json2Message
                    SceneDevInfo sceneDevInfo = GatewayApi.parseSceneDetail(result.value);
                    handler.obtainMessage(code, sceneDevInfo).sendToTarget();
                } catch (Exception e) {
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

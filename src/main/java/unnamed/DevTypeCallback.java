package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// ============================================================
// Callback 类
// ============================================================

class DevTypeCallback implements ResponseCallback {
    private final Handler handler;
    final GwApiClient owner;
    private final String devId;
    private final int msgArg;

    DevTypeCallback(GwApiClient owner, Handler handler, String devId, int msgArg) {
        this.owner = owner;
        this.handler = handler;
        this.devId = devId;
        this.msgArg = msgArg;
    }

    /**
     * Failures post a message whose what is the error code and carry no obj; err only goes to the
     * log.
     */
    @Override
    public void onError(int reqId, int code, String err) {
        Log.e(GwApiClient.TAG, "getRoomPic onError errorCode == " + code + "\narg2" + err);
        handler.obtainMessage(code).sendToTarget();
    }

    @Override
    public void onResult(int reqId, ApiResponse resp) {
        int code = resp.code;
        String body = resp.value;
        // Only code 10000 takes the success path. Any other code posts resp.message as obj.
        if (code == 10000) {
            // An empty body or the literal text "null" posts a bare code message with no device.
            if (TextUtils.isEmpty(body) || "null".equals(body)) {
                handler.obtainMessage(code).sendToTarget();
                return;
            }
            try {
                DeviceInfo device = new DeviceInfo();
                JSONObject obj = new JSONObject(body);
                // The device id comes from the request, not from the body.
                device.setDevId(devId);
                device.setType(obj.optInt("type", 0));
                device.setTypeCode(obj.optString("type_code", ""));
                device.setTypeName(obj.optString("type_name", ""));
                // msgArg rides in arg1 so the receiver can tell which request this answers.
                handler.obtainMessage(code, msgArg, 0, device).sendToTarget();
            } catch (JSONException e) {
                e.printStackTrace();
                // Here obj is Integer -1, not a DeviceInfo, so receivers must check obj's type.
                handler.obtainMessage(code, Integer.valueOf(-1)).sendToTarget();
            }
        } else {
            handler.obtainMessage(code, resp.message).sendToTarget();
        }
    }
}

/*
 * Turns the gateway's camera-list response into an ArrayList of DeviceInfo and posts it to the
 * caller's Handler. On code 10000 with a non-empty body, it parses a JSON array and builds one
 * device per element with id, name and type. Every outcome becomes one Message: what is the result
 * code, or -1 if parsing fails, and obj is the list, nothing, or the server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CameraListCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    CameraListCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        Log.e(GatewayApi.TAG, "onError errorCode == " + errorCode + "\n"
                + "message == " + msg);
        // Only the error code is posted; msg is logged and then dropped, so the receiver sees an
        // empty obj.
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        HttpLog.debug(GatewayApi.TAG, "getCameraDevList code=" + code);
        // 10000 is the success code that every callback here checks.
        if (10000 == code) {
            // success
            final String json = result.value;
            // A body of "" or the literal text "null" counts as success without data.
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                try {
                    ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
                    JSONArray array = new JSONArray(json);
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = (JSONObject) array.get(i);
                        DeviceInfo device = new DeviceInfo();
                        // Missing keys get defaults: an empty id and name, and type -1.
                        device.setDevId(obj.optString("dev_id", ""));
                        device.setChannelName(obj.optString("dev_name", ""));
                        device.setType(obj.optInt("dev_type", -1));

                        // Every device built here gets source 1, which tells these entries apart
                        // from devices built elsewhere, where source stays 0.
                        device.setSource(1);
                        list.add(device);
                    }
                    // what=10000 and obj is the list; an empty JSON array "[]" posts an empty
                    // list.
                    handler.obtainMessage(code, list).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the partly built list is dropped and what=-1 is posted with
                    // no obj.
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

/*
 * Flattens a grouped device response into one ArrayList of DeviceInfo and posts it to a Handler.
 * The body is a JSON array of entries, each holding a "group" array of devices; every device gets
 * an id, a name and a type. Devices from all entries end up in one list in order, and a parse
 * error still posts what was collected before it.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupDeviceListCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    GroupDeviceListCallback(GatewayApi gwApi, Handler handler) {
        this.owner = gwApi;
        this.handler = handler;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        // Logged, but only the error code is posted.
        HttpLog.debug(GatewayApi.TAG, "errorCode=" + errorCode
                + ";message=" + msg);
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
                ArrayList<DeviceInfo> lists = new ArrayList<DeviceInfo>();
                try {
                    // Two loops: the outer one walks the entries, the inner one walks each entry's
                    // "group" array.
                    JSONArray array = new JSONArray(json);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject entry = array.getJSONObject(i);
                        // getJSONArray throws if an entry has no "group" array, which ends parsing
                        // for all later entries.
                        JSONArray groupArray = entry.getJSONArray("group");
                        int groupSize = groupArray.length();
                        for (int j = 0; j < groupSize; j++) {
                            JSONObject obj = groupArray.getJSONObject(j);
                            DeviceInfo device = new DeviceInfo();
                            // dev_id and dev_type are required (get*, which throws), while
                            // dev_name is optional.
                            device.setDevId(obj.getString("dev_id"));
                            device.setChannelName(obj.optString(
                                    "dev_name", "未命名" + j));
                            // If this throws, the device built on this pass is never added,
                            // because the add comes after it.
                            device.setType(obj.getInt("dev_type"));
                            lists.add(device);
                        }
                    }
                } catch (JSONException e) {
                    // Only printed; the list then holds every device finished before the failure,
                    // for example the whole first group and the first two devices of the second if
                    // the third one lacks dev_type.
                    e.printStackTrace();
                }
                // Posted even after a parse error, so the receiver cannot tell a complete list
                // from a partial one.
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

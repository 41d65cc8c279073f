/*
 * Turns an energy-meter device's JSON response into an EnergyDevInfo and posts it to a Handler. On
 * code 10000 with a body, it reads the electrical readings (voltage, current, power, energy sum,
 * power factor) and the descriptive fields, using defaults for missing keys. Parse failures are
 * logged but still post whatever was filled in, and errors post the code with the server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoCallback implements ResponseCallback {
    final GatewayApi owner;

    private final Handler handler;

    DeviceInfoCallback(GatewayApi gwApi, Handler handler) {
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
                EnergyDevInfo info = new EnergyDevInfo();
                try {
                    // Only the JSONObject constructor can throw here; every opt call after it
                    // returns a default, so an error means malformed JSON and an info with all
                    // defaults.
                    JSONObject obj = new JSONObject(result.value);
                    // A missing numeric key reads as 0.0, which the receiver cannot tell apart
                    // from a real zero reading.
                    info.setVoltage(obj.optDouble("actVoltage", 0.0d));
                    info.setCurrent(obj.optDouble("actCurrent", 0.0d));
                    info.setPower(obj.optDouble("actPower", 0.0d));
                    info.setEnergySum(obj.optDouble("accSum", 0.0d));
                    info.setPowerFactor(obj.optDouble("actFactor", 0.0d));
                    info.setDevId(obj.optString("dev_id", ""));
                    info.setGwId(obj.optString("gw_id", ""));
                    // -1 marks a missing subtype or type.
                    info.setDevSubType(obj.optInt("dev_sub_type", -1));
                    info.setDevType(obj.optInt("dev_type", -1));
                    info.setUserTime(obj.optString("useTime", ""));
                    info.setModel(obj.optString("model", ""));
                    info.setBrand(obj.optString("brand", ""));
                    // The "power" key goes into level, while the numeric power reading comes from
                    // actPower above.
                    info.setLevel(obj.optString("power", ""));
                    info.setNote(obj.optString("note", ""));
                } catch (JSONException e) {
                    // The exception is only printed, so the receiver still gets code 10000.
                    e.printStackTrace();
                }
                // what=10000 and obj is the EnergyDevInfo, parsed or not.
                handler.obtainMessage(code, info).sendToTarget();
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

/*
 * Handles the gateway's answer to a device control request, updates the device's icon and posts
 * the outcome to a Handler. On success with a body, a device of type 4 gets a drawable chosen by
 * its current channel status, and the caller's deviceId is sent back. Failures post the error
 * code, the server message or -1.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class ControlStateCallback implements ResponseCallback {
    final GatewayApi owner;

    private final DeviceInfo device;
    private final Handler handler;
    /**
     * Index returned in Message.obj so the receiver can find which entry changed, for example the
     * row to redraw.
     */
    private final int deviceId;

    /**
     * i is stored as deviceId.
     */
    ControlStateCallback(GatewayApi gwApi, Handler handler, DeviceInfo device, int i) {
        this.owner = gwApi;
        this.handler = handler;
        this.device = device;
        this.deviceId = i;
    }

    @Override
    public void onError(int reqCode, int errorCode, String msg) {
        Log.e("1", "reqCode=" + reqCode + ",errorCode=" + errorCode + ",msg" + msg);
        handler.obtainMessage(errorCode).sendToTarget();
    }

    @Override
    public void onResult(int reqCode, ApiResponse result) {
        int code = result.code;
        if (10000 == code) {
            final String json = result.value;
            // success
            if (!TextUtils.isEmpty(json)
                    && !"null".equals(json)) {
                // success with data
                Log.e(GatewayApi.TAG, result.value);
                try {
                    //空调设备根据通道状态更新图标
                    if(device.getType() == 4){
                        // Status 1 maps to air_0, 2 to air_2 and 4 to air_off; any other status
                        // leaves devImgIndex as it was.
                        if(1 == device.getChannelStatus()) {
                            device.setDevImgIndex(R.drawable.air_0);
                        }else if(2 == device.getChannelStatus()){
                            device.setDevImgIndex(R.drawable.air_2);
                        }else if(4 == device.getChannelStatus()){
                            device.setDevImgIndex(R.drawable.air_off);
                        }
                    }
                    // Boxed so it can ride in Message.obj; what=10000.
                    handler.obtainMessage(code, Integer.valueOf(deviceId)).sendToTarget();
                } catch (Exception e) {
                    // Any exception in the branch, for example a null device, becomes what=-1 with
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

/*
 * Reports a reply about one GateWayInfo record to a Handler and, on success, may clear the app's
 * current gateway address.
 */
package unnamed;

import android.os.Handler;

class DeviceResultHandler implements ResponseCallback {
    final GatewayApi owner;
    private final GateWayInfo device;
    private final Handler handler;

    DeviceResultHandler(GatewayApi owner, GateWayInfo device, Handler handler) {
        this.owner = owner;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        handler.obtainMessage(pendingstatus).sendToTarget();
    }

    @Override
    public void onResult(int i, ApiResponse statusline) {
        int l = statusline.code;
        if (10000 == l) {
            // When the record is of type 1 or 2 and its id matches AppConfig.serverAddress, that
            // address becomes empty, so later requests built from it send an empty gw_id.
            if ((1 == device.getType() || 2 == device.getType()) && AppConfig.serverAddress.equals(device.getGwId())) {
                AppConfig.serverAddress = "";
            }
            // The record itself goes back as obj; failures collapse to -10000 with the server
            // message.
            handler.obtainMessage(10000, device).sendToTarget();
        } else {
            handler.obtainMessage(-10000, statusline.message).sendToTarget();
        }

    }
}

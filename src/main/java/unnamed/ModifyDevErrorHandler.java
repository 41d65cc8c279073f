/*
 * Reports the outcome of GwApiClient.modifyDev to a Handler, logging transport errors before
 * posting them.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

class ModifyDevErrorHandler implements ResponseCallback {
    final GwApiClient owner;
    private final Handler handler;

    ModifyDevErrorHandler(GwApiClient owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onError(int i, int pendingstatus, String s) {
        // The status and text are logged at error level under GwApiClient.TAG; only the status is
        // then posted, as what.
        Log.e(GwApiClient.TAG, "getRoomPic onError errorCode == " + pendingstatus + "\narg2" + s);
        handler.obtainMessage(pendingstatus).sendToTarget();
    }

    @Override
    public void onResult(int i, ApiResponse statusline) {
        int l = statusline.code;
        // Success posts a bare 10000. Other codes keep their value as what and attach the server
        // message as obj.
        if (l == 10000) {
            handler.obtainMessage(l).sendToTarget();
        } else {
            handler.obtainMessage(l, statusline.message).sendToTarget();
        }
    }
}

/*
 * Relays the outcome of an add-device request to a Handler as a Message whose what field is the
 * result code. Code 10000 always sends a bare message, logging any non-empty value first; other
 * codes carry the server message as obj, and transport errors carry only the code.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class AddNoChannelDevCallback implements ResponseCallback
{
  private final Handler handler;
  final DeviceApi api;

  AddNoChannelDevCallback(DeviceApi api, Handler handler)
  {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void onError(int reqId, int code, String err)
  {
    this.handler.obtainMessage(code).sendToTarget();
  }

  @Override
  public void onResult(int reqId, ApiResponse resp)
  {
    int code = resp.code;
    if (10000 == code) {
      String data = resp.value;
      // An empty value and the literal text "null" both count as no payload.
      if ((TextUtils.isEmpty(data)) || ("null".equals(data)))
        this.handler.obtainMessage(code).sendToTarget();
      else {
        Log.e(DeviceApi.TAG, resp.value);
        this.handler.obtainMessage(code).sendToTarget();
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

/*
 * Posts the outcome of deleting a remote control to a Handler, with the result code as what. Under
 * code 10000 both branches send the same empty message, so the value is ignored; other codes
 * attach the server message, and errors attach nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

class DelRemoteCallback implements ResponseCallback
{
  private final Handler handler;
  final DeviceApi api;

  DelRemoteCallback(DeviceApi api, Handler handler)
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
      if ((TextUtils.isEmpty(data)) || ("null".equals(data)))
        this.handler.obtainMessage(code).sendToTarget();
      else
        this.handler.obtainMessage(code).sendToTarget();
    }
    else
    {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

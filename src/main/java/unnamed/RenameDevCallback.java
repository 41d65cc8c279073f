/*
 * Reports a device rename to a Handler with the result code as what. It is the only callback here
 * that forwards the transport error text as obj, and it never reads the response value.
 */
package unnamed;

import android.os.Handler;

class RenameDevCallback implements ResponseCallback
{
  private final Handler handler;
  final DeviceApi api;

  RenameDevCallback(DeviceApi api, Handler handler)
  {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void onError(int reqId, int code, String err)
  {
    this.handler.obtainMessage(code, err).sendToTarget();
  }

  @Override
  public void onResult(int reqId, ApiResponse resp)
  {
    int code = resp.code;
    if (10000 == code) {
      // 成功
      this.handler.obtainMessage(code).sendToTarget();
    }
    else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

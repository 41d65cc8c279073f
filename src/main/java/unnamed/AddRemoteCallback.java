/*
 * Relays an add-remote result to a Handler, with the result code as the message's what field. It
 * keeps the RemoterInfo given at request time and hands it back as obj when code 10000 arrives
 * with an empty or "null" value.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class AddRemoteCallback implements ResponseCallback
{
  private final Handler handler;
  private final RemoterInfo remote;
  final DeviceApi api;

  AddRemoteCallback(DeviceApi api, Handler handler, RemoterInfo remote)
  {
    this.api = api;
    this.handler = handler;
    this.remote = remote;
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
        this.handler.obtainMessage(code, this.remote).sendToTarget();
      else {
        Log.e(DeviceApi.TAG, resp.value);
        // A non-empty value under code 10000 is only logged, and no RemoterInfo is attached, so a
        // receiver cannot rely on obj being set for what 10000.
        this.handler.obtainMessage(code).sendToTarget();
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

/*
 * Handles the remote-control list response for one control id. For code 10000 with a value, the
 * list from DeviceApi.parseRemotes is posted as obj, while an empty or "null" value posts what
 * 10000 with no obj. The raw value and the parsed list are both logged, and an exception in
 * parsing or posting is reported as what -1. Other codes forward the server message, and transport
 * errors forward only the code.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

class GetRemoteCallback implements ResponseCallback
{
  private final Handler handler;
  final DeviceApi api;

  GetRemoteCallback(DeviceApi api, Handler handler)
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
      Log.e("Api", data);
      if ((TextUtils.isEmpty(data)) || ("null".equals(data)))
        this.handler.obtainMessage(code).sendToTarget();
      else {
        Log.e(DeviceApi.TAG, resp.value);
        try {
          ArrayList<RemoterInfo> lists = DeviceApi.parseRemotes(resp.value);
          Log.e("lists", lists.toString());
          this.handler.obtainMessage(code, lists).sendToTarget();
        } catch (Exception e) {
          this.handler.obtainMessage(-1).sendToTarget();
        }
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

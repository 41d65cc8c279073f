/*
 * Reports a key-study request to a Handler, keyed by result code. Transport errors carry a fixed
 * text as obj instead of the error text, so every error gives the receiver the same string. Code
 * 10000 logs the value and posts a bare message, with -1 if posting throws; other codes attach the
 * server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class StudyKeyCallback implements ResponseCallback
{
  private final Handler handler;
  final DeviceApi api;

  StudyKeyCallback(DeviceApi api, Handler handler)
  {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void onError(int reqId, int code, String err)
  {
    this.handler.obtainMessage(code, "操作超时").sendToTarget();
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
          this.handler.obtainMessage(code).sendToTarget();
        } catch (Exception e) {
          this.handler.obtainMessage(-1).sendToTarget();
        }
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

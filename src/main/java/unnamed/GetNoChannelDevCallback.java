/*
 * Handles the group device list response. For code 10000 with a value, the list from
 * DeviceApi.parseDevices is posted as obj, with the requested groupId in arg1 and 0 in arg2. An
 * empty or "null" value posts the same what and arg1 with no obj, so receivers must allow a
 * missing list. Exceptions become what -1, and other codes carry the server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

class GetNoChannelDevCallback implements ResponseCallback
{
  private final Handler handler;
  private final int groupId;
  final DeviceApi api;

  GetNoChannelDevCallback(DeviceApi api, Handler handler, int groupId)
  {
    this.api = api;
    this.handler = handler;
    this.groupId = groupId;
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
        this.handler.obtainMessage(code, this.groupId, 0).sendToTarget();
      else {
        try {
          ArrayList<DeviceInfo> devs = DeviceApi.parseDevices(data);
          this.handler.obtainMessage(code, this.groupId, 0, devs)
            .sendToTarget();
        } catch (Exception e) {
          this.handler.obtainMessage(-1).sendToTarget();
        }
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

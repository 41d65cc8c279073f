/*
 * Handles the response for devices of one type. For code 10000 with a value, the list from
 * DeviceApi.parseDevicesInGroup, built with the devType given at request time, is posted as obj.
 * Empty or "null" values post a bare what 10000, exceptions while parsing or posting post -1, and
 * other codes attach the server message. No arg1 is set.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

class GetNoChannelTypeDevCallback implements ResponseCallback
{
  private final Handler handler;
  private final int devType;
  final DeviceApi api;

  GetNoChannelTypeDevCallback(DeviceApi api, Handler handler, int devType)
  {
    this.api = api;
    this.handler = handler;
    this.devType = devType;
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
      else {
        try {
          ArrayList<DeviceInfo> devs = DeviceApi
            .parseDevicesInGroup(this.devType, resp.value);
          this.handler.obtainMessage(code, devs).sendToTarget();
        } catch (Exception e) {
          this.handler.obtainMessage(-1).sendToTarget();
        }
      }
    } else {
      this.handler.obtainMessage(code, resp.message).sendToTarget();
    }
  }
}

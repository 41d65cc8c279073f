/*
 * On code 10000 with a value that is neither empty nor "null", DeviceApi.parseRemoteKeys builds
 * the list that is sent as obj. An empty or "null" value sends the code alone, and so do transport
 * errors. A parse exception is sent as what = -1, so receiving handlers must treat -1 as a parse
 * failure rather than a server code.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * Forwards an API result to a Handler as a list of KeyInfo on success, otherwise as a code with
 * message text.
 */
class ListApiCallback implements ResponseCallback {
	private final Handler handler;
	final DeviceApi client;
	
	ListApiCallback(DeviceApi client, Handler handler) {
		this.client = client;
		this.handler = handler;
	}	
	
	@Override
	public void onError(int eventKind, int code, String message) {
		handler.obtainMessage(code).sendToTarget();
	}

	@Override
	public void onResult(int eventKind, ApiResponse response) {
		int code = response.code;
		if (10000 == code) {
			String value = response.value;
			Log.e("Api", value);
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				handler.obtainMessage(code).sendToTarget();
			} else {
				Log.e(DeviceApi.TAG, response.value);
				// Any exception from parsing is caught here, so the handler never receives a
				// partly built list, only the -1 message.
				try {
					//解析返回的value
					ArrayList<KeyInfo> res = DeviceApi.parseRemoteKeys(response.value);
					handler.obtainMessage(code, res).sendToTarget();					
				} catch (Exception e) {
					handler.obtainMessage(-1).sendToTarget();
				}
			}
		} else {
			//解析返回的错误信息
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}	
}

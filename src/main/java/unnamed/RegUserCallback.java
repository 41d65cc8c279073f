/*
 * Posts the registration result to a Handler keyed by the result code. On code 10000 the message
 * has no payload whether or not the response value is empty. Other server codes add the server
 * message as obj, and transport errors send the code alone.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

//注册
class RegUserCallback implements ResponseCallback {
	private final Handler handler;
	final UserApi api;
	
	RegUserCallback(UserApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}	
	
	@Override
	public void onError(int eventCode, int code, String message) {
		handler.obtainMessage(code).sendToTarget();
	}

	@Override
	public void onResult(int eventCode, ApiResponse response) {
		int code = response.code;
		if (10000 == code) {
			String value = response.value;
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				handler.obtainMessage(code).sendToTarget();
			} else {
				handler.obtainMessage(code).sendToTarget();
			}
		} else {
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}	
}

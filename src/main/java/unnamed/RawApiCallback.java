/*
 * Forwards an API outcome to a Handler, with the code as what and no parsed payload. Code 10000
 * sends only the code. Other server codes and transport errors also carry their message text as
 * obj, which is the difference from the callbacks that drop the error text.
 */
package unnamed;

import android.os.Handler;

class RawApiCallback implements ResponseCallback {
	private final Handler handler;
	final DeviceApi client;
	
	RawApiCallback(DeviceApi client, Handler handler) {
		this.client = client;
		this.handler = handler;
	}
	
	@Override
	public void onError(int eventKind, int code, String message) {
		handler.obtainMessage(code, message).sendToTarget();
	}

	@Override
	public void onResult(int eventKind, ApiResponse response) {
		int code = response.code;
		if (10000 == code) {
			handler.obtainMessage(code).sendToTarget();
		} else {
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}							
}

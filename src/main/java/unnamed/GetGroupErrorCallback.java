/*
 * Handles a group request whose result is reported only as a code. No response value is parsed,
 * and each outcome is posted to a Handler.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

class GetGroupErrorCallback implements ResponseCallback{

	final GwApiClient owner;
	private final Handler handler;
	
	GetGroupErrorCallback(GwApiClient     owner,   Handler arg2   ) { 
		this.owner = owner;
		this.handler = arg2;
	}
	   
	@Override
	public void onError(int arg1, int arg2, String arg3) {

		// Transport errors carry a fixed Chinese text as obj for display, with the error code as
		// what.
		this.handler.obtainMessage(arg2, "连接错误，请稍等").sendToTarget();

		Log.e(GwApiClient.TAG, "getGroup onError errorCode == " + arg2
				+ "\narg2" + arg3);
	}

	@Override
	public void onResult(int arg1, ApiResponse arg2) {
		int code = arg2.code;
		String value = arg2.value;
		// With 10000 only the code is sent, whatever the value holds, and other codes attach the
		// server message.
		if (10000 == code) {
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				this.handler.obtainMessage(code).sendToTarget();
			} else {
				this.handler.obtainMessage(code).sendToTarget();
			}

		} else {
			this.handler.obtainMessage(code, arg2.message).sendToTarget();
		 

		}
	}

}

/*
 * Turns the forgot-password reply into a Handler message whose what is the result code. Code 10000
 * sends the code alone, other server codes also carry the server message as obj, and transport
 * errors send only the code.
 */
package unnamed;

import android.os.Handler;

//忘记密码返回
class ForgetPwdCallback implements ResponseCallback {
	private final Handler handler;
	final UserApi api;
	
	ForgetPwdCallback(UserApi api, Handler handler) {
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
			//返回成功
			handler.obtainMessage(code).sendToTarget();			
		} else {
			//返回出现问题，直接解析
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}	
}

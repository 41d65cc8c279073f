/*
 * Posts the user-info result to a Handler keyed by the code. On code 10000, a value that is
 * neither empty nor "null" is parsed by GatewayApi.parseUserInfo into a Person sent as obj. An
 * empty or "null" value and transport errors send the code alone, and other server codes carry the
 * server message.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

//得到人员信息 
class UserInfoCallback implements ResponseCallback {
	private final Handler handler;
	final UserApi api;
	
	UserInfoCallback(UserApi api, Handler handler) {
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
				//解析用户信息
				Person res = GatewayApi.parseUserInfo(value);
				handler.obtainMessage(code, res).sendToTarget();
			}
		} else {
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}	
}

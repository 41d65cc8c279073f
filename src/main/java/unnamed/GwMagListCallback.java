/*
 * Delivers the result of the gateway list query to a Handler, using the code as what. On code
 * 10000, a value that is empty or the text "null" gives a bare message. Any other value is parsed
 * by GatewayApi.parseUserGwGroups into a String map sent as obj. Other codes carry the server
 * message, and transport errors send the code alone.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

//查询设备情况
class GwMagListCallback implements ResponseCallback {
	private final Handler handler;
	final UserApi api;
	
	GwMagListCallback(UserApi api, Handler handler) {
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
			// The literal "null" is handled the same as no value, so it never reaches the parser.
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				handler.obtainMessage(code).sendToTarget();
			} else {				
				HashMap<String, String> resultMap = GatewayApi.parseUserGwGroups(value);
				handler.obtainMessage(code, resultMap).sendToTarget();
			}
		} else {
			handler.obtainMessage(code, response.message).sendToTarget();
		}
	}	
}

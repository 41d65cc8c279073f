/*
 * Singleton client for the user endpoints. Each method builds JsonRequestParams, names a servlet
 * action and passes both to ApiClient.request, along with a callback that posts the outcome to the
 * caller's Handler. getUser and getGwMagList send params with the app code. login, forgetPwd and
 * regUser put their fields in the body, and each first runs the password through PasswordEncoder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

public final class UserApi extends ApiClient {
	static final String className = UserApi.class.getName();
	private static UserApi instance = null;
	public static UserApi getInstance(Context context) {
		// The stored verifyCode is copied into ClientInfoHeader on every call, before the instance
		// check, so a newer saved code is picked up. An empty code leaves the old field as it was.
		String verifyCode = PrefsUtil.getString3(context, "verifyCode");
		if (!TextUtils.isEmpty(verifyCode)) {
			ClientInfoHeader.getInstance().putField("verifyCode", verifyCode);
		}			
		if (instance == null) {
			instance = new UserApi();
		}
		return instance;
	}		
	
	//验证并返回登陆用户所有信息
	public void getUser(Handler handler) {
		JsonRequestParams params = new JsonRequestParams();
		// getUser sends AppConfig.serverAddress as gw_id, whereas getGwMagList uses the id passed
		// in by the caller.
		params.putParam("gw_id", AppConfig.serverAddress);
		params.putParam("module_id", AppConfig.appCode);
		String action = "com/api/v1/userServlet?method=getUser";
		// UserInfoCallback parses a successful value into a Person before posting it.
		super.request(action, params, new UserInfoCallback(this, handler));		
	}
	
	/**
	 * 查询设备情况
	 * @param id 设备id
	 * @param handler 回调handler
	 */
	public void getGwMagList(String id, Handler handler) {
		JsonRequestParams params = new JsonRequestParams();
		params.putParam("gw_id", id);
		params.putParam("module_id", AppConfig.appCode);
		String action = "com/api/v1/userGwServlet?method=getGwMagList";
		super.request(action, params, new GwMagListCallback(this, handler));	
	}
			
	/**
	 * 登录接口
	 */
	public void login(String username, String pwd, Handler handler) {
		// Only the encoded password goes into the request; the plain value is never added to the
		// params.
		String pwdAfterEncoder = PasswordEncoder.encode(pwd);
		JsonRequestParams params = new JsonRequestParams();
		params.putBody("login_name", username);
		params.putBody("password", pwdAfterEncoder);
		String action = "com/api/v1/loginServlet?method=login";
		super.request(action, params, new VLoginCallback(this, handler));			
	}	
	
	/**
	 * 忘记密码
	 * @param username
	 * @param pwd
	 * @param authCode
	 * @param handler
	 */
	public void forgetPwd(String username, String pwd, String authCode, Handler handler) {
		String pwdAfterEncoder = PasswordEncoder.encode(pwd);
		JsonRequestParams params = new JsonRequestParams();
		params.putBody("login_name", username);
		params.putBody("password", pwdAfterEncoder);
		// auth_code is passed through unchanged; only the password is encoded.
		params.putBody("auth_code", authCode);
		String action = "com/api/v1/loginServlet?method=forgetPwd";
		super.request(action, params, new ForgetPwdCallback(this, handler));	
	}
	
	
	/**
	 * Registration sends the encoded password, phone number and auth code in the body;
	 * RegUserCallback reports only the result code and any server message.
	 */
	public void regUser(String name, String pwd, String phone, String authCode, Handler handler) {
		String pwdAfterEncoder = PasswordEncoder.encode(pwd);
		JsonRequestParams params = new JsonRequestParams();
		params.putBody("login_name", name);
		params.putBody("password", pwdAfterEncoder);
		params.putBody("phone_num", phone);
		params.putBody("auth_code", authCode);
		String action = "com/api/v1/loginServlet?method=regUser";		
		super.request(action, params, new RegUserCallback(this, handler));	
	}			
}

/*
 * Persists login details and a gateway code in two private SharedPreferences files, one for user
 * info and one for the gateway code. Each save commits synchronously, and each read falls back to
 * an empty string or false for missing keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoStore {
	public static Person getUserInfo(Context context){
		// Always returns a new Person, holding empty strings and false when nothing has been
		// saved.
		Person person = new Person();
		SharedPreferences settings = context.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
		settings.getBoolean("PWD_STATE", false);
		String uName = settings.getString("UNAME", "");
		String pwd = settings.getString("PWD", "");
		boolean state = settings.getBoolean("STATE", false);
		person.setUname(uName);
		person.setPwd(pwd);
		person.setState(state);
		return person;
	}

	public static void saveGwCode(Context context, String code) {
		SharedPreferences settings = context.getSharedPreferences(
				"GW_CODE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("GW", code);
		editor.commit();
	}

	public static void saveUserInfo(Context context, String uname, String pwd,
			boolean state) {
		SharedPreferences settings = context.getSharedPreferences(
				"USER_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("UNAME", uname);
		editor.putString("PWD", pwd);
		editor.putBoolean("STATE", state);
		editor.commit();
	}

	public static void saveLoginState(Context context, boolean state) {
		SharedPreferences settings = context.getSharedPreferences(
				"USER_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Only the state flag changes; the stored name and password are left as they were.
		editor.putBoolean("STATE", state);
		editor.commit();
	}

	public static String getGwCode(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				"GW_CODE", Context.MODE_PRIVATE);
		// Returns an empty string when no code has been saved.
		return settings.getString("GW", "");
	}
}

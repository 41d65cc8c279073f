/*
 * Static wrappers over one SharedPreferences file named by PREFS_NAME, opened in private mode (0)
 * on every call. The put methods commit synchronously and return whether the write succeeded; the
 * get methods return the supplied default when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
	/**
	 * Public and non-final, so changing it at runtime makes every later call read and write a
	 * different file.
	 */
	public static String PREFS_NAME = "TrineaAndroidCommon";

	public static String getString3(Context cxt, String key) {
		// Returns null when the key is missing.
		return getString2(cxt, key, null);
	}

	public static boolean putInt(Context cxt, String key, int value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		// commit writes synchronously and returns false if the write failed.
		return editor.commit();
	}

	public static boolean putString(Context cxt, String key, String value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public static boolean putBoolean(Context cxt, String key, boolean value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static int getInt2(Context cxt, String key, int value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		return settings.getInt(key, value);
	}

	public static String getString2(Context cxt, String key, String value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		return settings.getString(key, value);
	}

	public static boolean getBoolean3(Context cxt, String key) {
		// A missing key yields false.
		return getBoolean2(cxt, key, false);
	}

	public static boolean getBoolean2(Context cxt, String key, boolean value) {
		SharedPreferences settings = cxt.getSharedPreferences(PREFS_NAME, 0);
		return settings.getBoolean(key, value);
	}
}

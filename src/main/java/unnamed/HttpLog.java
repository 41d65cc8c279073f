package unnamed;

import android.util.Log;

/**
 * Log output of the HTTP layer, written only while LogUtil.logEnabled is set.
 */
public abstract class HttpLog {

	public static void debug(String tag, String msg) {
		if (LogUtil.logEnabled)
			Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (LogUtil.logEnabled)
			Log.e(tag, msg);
	}
}

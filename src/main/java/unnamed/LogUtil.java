/*
 * Wraps Log.e in static methods that print only while the public logEnabled flag is true. The
 * private constructor throws, so the class cannot be instantiated.
 */
package unnamed;

import android.util.Log;

/**
 * Description :主要处理log日志，将log日志输出
 */
public abstract class LogUtil {

    public static boolean logEnabled = true;

    private final static String TAG = LogUtil.class.getName();

    private LogUtil() {
        /*
         * cannot be instantiated
         */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void logError(String log) {
        if (logEnabled)
            Log.e(TAG, log);
    }


    /**
     * The TAG parameter shadows the class constant, so this logs under the caller's tag.
     */
    public static void logErrorWithTag(String TAG,String log) {
        if (logEnabled)
            Log.e(TAG, log);
    }

}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;

/**
 * Keeps track of the screen in front: each Activity reports here when it resumes and pauses, and
 * the application saves its crash log here.
 */
public final class ActivityTracker {

	private static final String TAG = "ActivityTracker";
	/** 崩溃日志文件名 */
	public static final String CRASH_LOG = "crash.log";

	private static Activity current;

	private ActivityTracker() {
	}

	/** The screen in front, or null while none is resumed. */
	public static Activity current() {
		return current;
	}

	public static void onResume(Activity activity) {
		current = activity;
		Log.d(TAG, "resumed " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		if (current == activity) {
			current = null;
		}
	}

	public static void onResumed(Activity activity) {
		onResume(activity);
	}

	public static void onActivityResumed(Activity activity) {
		onResume(activity);
	}

	public static void track(Activity activity) {
		onResume(activity);
	}

	public static void onPaused(Activity activity) {
		onPause(activity);
	}

	public static void onActivityPaused(Activity activity) {
		onPause(activity);
	}

	/** Appends a crash's stack trace to the app's private crash log. */
	public static void saveCrashLog(Context context, String log) {
		try (FileOutputStream out = context.openFileOutput(CRASH_LOG, Context.MODE_APPEND)) {
			out.write((log + "\n").getBytes("UTF-8"));
		} catch (Exception e) {
			Log.e(TAG, "crash log not saved", e);
		}
	}
}

package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
	/**
	 * make device vibrate.
	 * 
	 * @param milliseconds
	 */
	public static void vibrate2(Context ctx, long milliseconds) {
		// update needed permission in AndroidManifest.xml
		((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
	}
}

package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Tracks the speed of the gesture under way in a SwipeMenuListView, so a quick flick opens or closes
 * a row's menu even when it travelled less than half the menu's width.
 */
public class MotionHelper {
	private static VelocityTracker tracker;

	public static void record(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN || tracker == null) {
			if (tracker != null) {
				tracker.recycle();
			}
			tracker = VelocityTracker.obtain();
		}
		tracker.addMovement(ev);
	}

	/**
	 * Horizontal speed in pixels per second; negative while moving to the left.
	 */
	public static float xVelocity() {
		if (tracker == null) {
			return 0;
		}
		tracker.computeCurrentVelocity(1000);
		return tracker.getXVelocity();
	}
}

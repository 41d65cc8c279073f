/*
 * Gesture callbacks that drive a WheelView's scroller. A down stops a running scroll, a drag
 * scrolls the wheel directly, and a fling starts a scroller animation and then calls
 * setNextMessage with 0.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.smarthome.timming.WheelView;

public class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

	public WheelFlingListener(WheelView view) {
		wheelView = view;
	}

	public boolean onDown(MotionEvent motionevent) {
		if (WheelView.isScrolling(wheelView)) {
			WheelView.getScroller(wheelView).forceFinished(true);
			WheelView.cancelScrollMessages(wheelView);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onFling(MotionEvent motionevent,
			MotionEvent motionevent1, float v, float v1) {
		// Absolute position in pixels: item 3 with 40 px items and a 10 px offset gives 130.
		int j = WheelView.getCurrentItemIndex(wheelView) * WheelView.getItemHeight(wheelView)
				+ WheelView.getScrollingOffset(wheelView);
		WheelView.setLastScrollY(wheelView, j);
		int i = (int) v1;
		int k;
		int l;
		// a cyclic wheel may fling without bounds
		if (wheelView.cyclic) {
			k = 0x7fffffff;
		} else {
			// A non-cyclic wheel is bounded from 0 to count times item height; for example, 24
			// items of 40 px give 0 to 960. The fling then runs at half the vertical speed, with
			// its sign reversed.
			k = WheelView.getWheelAdapter(wheelView).getItemsCount()
					* WheelView.getItemHeight(wheelView);
		}
		if (wheelView.cyclic) {
			l = -k;
		} else {
			l = 0;
		}
		WheelView.getScroller(wheelView).fling(0, WheelView.getLastScrollY(wheelView), 0,
				-i / 2, 0, 0, l, k);
		WheelView.setNextMessage(wheelView, 0);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent motionevent,
			MotionEvent motionevent1, float v, float v1) {
		WheelView.startScrolling(wheelView);
		WheelView.doScroll(wheelView, (int) (-v1));
		return true;
	}

	final WheelView wheelView;
}

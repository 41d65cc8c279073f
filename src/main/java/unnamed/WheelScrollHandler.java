/*
 * Steps a WheelView's scroller animation once per message. It scrolls by the change in Y since the
 * last step and re-sends the same what until the scroller finishes; it then justifies when what is
 * 0 and otherwise finishes scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.smarthome.timming.WheelView;

public class WheelScrollHandler extends Handler {

	public WheelScrollHandler(WheelView view) {
		wheelView = view;
	}

	public void handleMessage(Message message) {
		WheelView.getScroller(wheelView).computeScrollOffset();
		int x = WheelView.getScroller(wheelView).getCurrY();
		// A last Y of 130 and a current Y of 150 give -20, which is passed to doScroll.
		int xx = WheelView.getLastScrollY(wheelView) - x;
		WheelView.setLastScrollY(wheelView, x);
		if (xx != 0) {
			WheelView.doScroll(wheelView, xx);
		}
		if (Math.abs(x - WheelView.getScroller(wheelView).getFinalY()) < 1) {

			WheelView.getScroller(wheelView).getFinalY();
			WheelView.getScroller(wheelView).forceFinished(true);
		}
		if (!WheelView.getScroller(wheelView).isFinished()) {
			WheelView.getAnimationHandler(wheelView).sendEmptyMessage(message.what);
			return;
		}
		if (message.what == 0) {
			WheelView.justify(wheelView);
			return;
		} else {
			wheelView.finishScrolling();
			return;
		}
	}

	final WheelView wheelView;
}

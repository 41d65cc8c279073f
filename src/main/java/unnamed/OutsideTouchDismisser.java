/*
 * Dismisses a PopupDialog when a touch ends (action 1, MotionEvent.ACTION_UP) at a y smaller than
 * the top of pop_layout3; returning true consumes every touch on the content view.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchDismisser implements View.OnTouchListener {
	OutsideTouchDismisser(PopupDialog z) {
		dialog = z;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		int bottnom = dialog.contentView.findViewById(R.id.pop_layout3).getTop();
		int canvaOffset = (int) motionevent.getY();
		// dismiss when the touch is released above the popup content
		if (motionevent.getAction() == 1 && canvaOffset < bottnom) {
			dialog.dismiss();
		}
		return true;
	}

	final PopupDialog dialog;
}

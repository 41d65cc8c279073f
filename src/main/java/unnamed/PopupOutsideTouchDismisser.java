/*
 * Closes the owning DaysPopupWindow when a touch ends (action 1, ACTION_UP) at a y smaller than
 * the top of pop_layout2; true is returned so every touch is consumed.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.MotionEvent;
import android.view.View;

class PopupOutsideTouchDismisser implements View.OnTouchListener {

	PopupOutsideTouchDismisser(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		int i = owner.contentView.findViewById(R.id.pop_layout2).getTop();
		int j = (int) motionevent.getY();
		// dismiss when the touch is released above the popup content
		if (motionevent.getAction() == 1 && j < i) {
			owner.dismiss();
		}
		return true;
	}

	final DaysPopupWindow owner;
}

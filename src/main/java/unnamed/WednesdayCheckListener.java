/*
 * Mirrors the Wednesday checkbox into index 2 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class WednesdayCheckListener implements CompoundButton.OnCheckedChangeListener {

	WednesdayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[2] = 1;
			return;
		} else {
			owner.checkedDays[2] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

/*
 * Mirrors the Tuesday checkbox into index 1 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class TuesdayCheckListener implements CompoundButton.OnCheckedChangeListener {

	TuesdayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[1] = 1;
			return;
		} else {
			owner.checkedDays[1] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

/*
 * Mirrors the Saturday checkbox into index 5 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class SaturdayCheckListener implements CompoundButton.OnCheckedChangeListener {

	SaturdayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[5] = 1;
			return;
		} else {
			owner.checkedDays[5] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

/*
 * Mirrors the Thursday checkbox into index 3 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class ThursdayCheckListener implements CompoundButton.OnCheckedChangeListener {

	ThursdayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[3] = 1;
			return;
		} else {
			owner.checkedDays[3] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

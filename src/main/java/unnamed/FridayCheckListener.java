/*
 * Mirrors the Friday checkbox into index 4 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class FridayCheckListener implements CompoundButton.OnCheckedChangeListener {

	FridayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[4] = 1;
			return;
		} else {
			owner.checkedDays[4] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

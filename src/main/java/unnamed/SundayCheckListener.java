/*
 * Mirrors the Sunday checkbox into index 6 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class SundayCheckListener implements CompoundButton.OnCheckedChangeListener {

	SundayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[6] = 1;
			return;
		} else {
			owner.checkedDays[6] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

/*
 * Mirrors the Monday checkbox into index 0 of the owning popup's checkedDays, writing 1 when
 * checked and 0 when cleared.
 */
package unnamed;

import android.widget.CompoundButton;

class MondayCheckListener implements CompoundButton.OnCheckedChangeListener {

	MondayCheckListener(DaysPopupWindow rb1) {
		owner = rb1;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			owner.checkedDays[0] = 1;
			return;
		} else {
			owner.checkedDays[0] = 0;
			return;
		}
	}

	final DaysPopupWindow owner;
}

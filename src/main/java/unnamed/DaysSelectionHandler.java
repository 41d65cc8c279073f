/*
 * Applies the days confirmed in the popup to TimingSettingsActivity: the repeat label gets
 * WeekDayUtil's text for those days, and the timing's devDay gets their bit string.
 */
package unnamed;

import com.smarthome.timming.TimingSettingsActivity;

public class DaysSelectionHandler implements OnDaysSelectedListener {

	public DaysSelectionHandler(TimingSettingsActivity activity) {
		this.activity = activity;
	}

	public void onDaysSelected(int[] days) {
		TimingSettingsActivity.getRepeatText(activity).setText(
				WeekDayUtil.describeWeekDays(activity.getApplicationContext(), days));
		TimingSettingsActivity.getTiming(activity).setDevDay(WeekDayUtil.toBitString(days));
	}

	final TimingSettingsActivity activity;
}

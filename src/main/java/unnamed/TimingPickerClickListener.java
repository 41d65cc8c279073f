/*
 * Handles the action buttons under the hour and minute wheels of TimingSettingsActivity. Every
 * click first stores the selected hour and minute in the timing, each passed through
 * formatTwoDigits and joined by '-', along with the delay from TimingUtil.minutesUntil.
 * btn_no_light then sets control 1 and btn_off_light sets control 2; each closes the ring popup
 * and shows TimingUtil's remaining-time text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.timming.TimingSettingsActivity;

public class TimingPickerClickListener implements View.OnClickListener {

	public TimingPickerClickListener(TimingSettingsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String selectedHour = TimingSettingsActivity.getHourWheel(activity).getAdapter().getItem(
				TimingSettingsActivity.getHourWheel(activity).getCurrentItem());
		String selectedMinute = TimingSettingsActivity.getMinuteWheel(activity).getAdapter().getItem(
				TimingSettingsActivity.getMinuteWheel(activity).getCurrentItem());
		String time = new StringBuilder(String.valueOf(TimingSettingsActivity.formatTwoDigits(
				activity, selectedHour))).append("-").append(
				TimingSettingsActivity.formatTwoDigits(activity, selectedMinute)).toString();
		TimingSettingsActivity.getTiming(activity).setDevTime(time);
		int min = TimingUtil.minutesUntil(time);
		TimingSettingsActivity.getTiming(activity).setDevDelay(String.valueOf(min));
		String dayAndTime = null;

		// Time and delay are already saved at this point, so a click from any other view still
		// updates them before default returns.
		switch (view.getId()) {
		default:
			return;

		case R.id.btn_no_light:
			TimingSettingsActivity.getTiming(activity).setDevControl(1);
			TimingSettingsActivity.getRingPopup(activity).dismiss();
			// The text is built from the control just set, the saved time, and whatever days are
			// already stored in devDay.
			dayAndTime = TimingUtil.getRemainingTime(activity.getApplicationContext(),
					String.valueOf(TimingSettingsActivity.getTiming(activity).getDevControl()),
					TimingSettingsActivity.getTiming(activity).getDevTime(),
					TimingSettingsActivity.getTiming(activity).getDevDay());
			TimingSettingsActivity.getTimeText(activity).setText(dayAndTime);
			return;

		case R.id.btn_off_light:
			TimingSettingsActivity.getTiming(activity).setDevControl(2);
			TimingSettingsActivity.getRingPopup(activity).dismiss();
			dayAndTime = TimingUtil.getRemainingTime(activity.getApplicationContext(),
					String.valueOf(TimingSettingsActivity.getTiming(activity).getDevControl()),
					TimingSettingsActivity.getTiming(activity).getDevTime(),
					TimingSettingsActivity.getTiming(activity).getDevDay());
			TimingSettingsActivity.getTimeText(activity).setText(dayAndTime);
			return;
		}
	}

	final TimingSettingsActivity activity;

}

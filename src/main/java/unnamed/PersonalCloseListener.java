/*
 * Closes PersonalActivity on click. Calling overridePendingTransition right after finish applies
 * the in_from_left and replay animations to that exit.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.PersonalActivity;

public class PersonalCloseListener implements View.OnClickListener {
	final PersonalActivity activity;

	public PersonalCloseListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_left, R.anim.replay);
	}
}

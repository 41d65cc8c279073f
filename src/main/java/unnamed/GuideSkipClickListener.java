/*
 * Leaves the guide for LoginActivity and finishes GuideActivity, so the back button does not
 * return to it.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.view.View;

import com.smarthome.main.GuideActivity;
import com.smarthome.main.LoginActivity;

/**
 * 监听器，从引导页进入登录页
 */
public class GuideSkipClickListener implements View.OnClickListener {

	final GuideActivity activity;
	public GuideSkipClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(this.activity, LoginActivity.class));
		activity.finish();
		// Must directly follow startActivity or finish for the custom slide transition to apply.
		activity.overridePendingTransition(R.anim.next_page, R.anim.prev_no_slide);
	}

}

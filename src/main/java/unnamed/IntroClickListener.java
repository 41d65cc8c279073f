package unnamed;

import android.content.Intent;
import android.view.View;

import com.smarthome.main.GuideActivity;
import com.smarthome.startup.ShowIntroActivity;
import com.smarthome.ytsmart.R;

/**
 * 介绍看完: 记下已不是第一次启动, 进入引导页
 */
public class IntroClickListener implements View.OnClickListener {
	final ShowIntroActivity activity;

	public IntroClickListener(ShowIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ShowIntroActivity.getPrefs(activity).edit().putBoolean("first", false).apply();
		activity.startActivity(new Intent(activity, GuideActivity.class));
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_slidein, R.anim.activity_slideout);
	}
}

/*
 * Maps a selection index to a flip or quality setting on LiveViewActivity, applying each value to
 * the stream before storing it. Choices 1 to 4 select flip values 0, 2, 1 and 3. Choices 5 to 7
 * select quality values 2, 3 and 4, and any other choice returns without changes.
 */
package unnamed;

import com.smarthome.gtc.LiveViewActivity;

public class LiveViewModeListener implements QualitySelectionListener {

	final LiveViewActivity activity;

	public LiveViewModeListener(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int which) {
		switch (which) {
		case 1:
			activity.applyFlip(0);
			LiveViewActivity.setFlip(activity, 0);
			break;
		case 2:
			activity.applyFlip(2);
			LiveViewActivity.setFlip(activity, 2);
			break;
		case 3:
			activity.applyFlip(1);
			LiveViewActivity.setFlip(activity, 1);
			break;
		case 4:
			activity.applyFlip(3);
			LiveViewActivity.setFlip(activity, 3);
			break;
		case 5:
			activity.applyQuality(2);
			LiveViewActivity.setQuality(activity, 2);
			break;
		case 6:
			activity.applyQuality(3);
			LiveViewActivity.setQuality(activity, 3);
			break;
		case 7:
			activity.applyQuality(4);
			LiveViewActivity.setQuality(activity, 4);
			break;
		default:
			return;
		}
	}
}

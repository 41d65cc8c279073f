/*
 * Hides LiveViewActivity's loading overlay on a click when it is visible; GONE also removes it
 * from layout, unlike the INVISIBLE that LiveViewHandler uses.
 */
package unnamed;

import android.view.View;

import com.smarthome.gtc.LiveViewActivity;

public class OverlayToggleListener implements View.OnClickListener {

	final LiveViewActivity activity;

	public OverlayToggleListener(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (LiveViewActivity.getLoadingView(activity).getVisibility() == View.VISIBLE)
			LiveViewActivity.getLoadingView(activity).setVisibility(View.GONE);
	}
}

/*
 * On click, passes a fixed number to OnlineShopActivity.callPhone. It then opens the dialer with
 * that same number filled in, using an ACTION_DIAL intent with a tel: URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.smarthome.main.OnlineShopActivity;

public class OnlineShopDialListener implements View.OnClickListener {
	final OnlineShopActivity activity;

	public OnlineShopDialListener(OnlineShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OnlineShopActivity.callPhone(activity, "000-5550100");
		String callNum = "000-5550100";
		if (!TextUtils.isEmpty(callNum)) {
			Intent intent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + callNum));
			// FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}

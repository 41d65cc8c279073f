/*
 * Click handler that only shows a warning toast with the fixed text 待开发 through
 * ToastUtil.showAlways.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.OnlineShopActivity;

public class OnlineShopDevelopingListener implements View.OnClickListener {
	final OnlineShopActivity activity;
	
	public OnlineShopDevelopingListener(OnlineShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ToastUtil.showAlways(activity, "待开发", R.drawable.toast_warning);
	}
}

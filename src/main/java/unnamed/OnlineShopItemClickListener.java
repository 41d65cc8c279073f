package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.main.OnlineShopActivity;

public class OnlineShopItemClickListener implements AdapterView.OnItemClickListener {
	final OnlineShopActivity activity;
	
	public OnlineShopItemClickListener(OnlineShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * Item taps do nothing; the shop rows have no click action.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
}

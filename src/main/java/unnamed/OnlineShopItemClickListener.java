/*
 * Starts ShopInfoActivity with an intent that carries no extras, whichever row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.main.OnlineShopActivity;
import com.smarthome.main.ShopInfoActivity;

public class OnlineShopItemClickListener implements AdapterView.OnItemClickListener {
	final OnlineShopActivity activity;
	
	public OnlineShopItemClickListener(OnlineShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap on an item opens its details.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.startActivity(new Intent(activity, ShopInfoActivity.class));
	}
}

/*
 * Holds one shop row's icon, title and subtitle views; OnlineShopAdapter keeps it in the row's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class OnlineShopViewHolder {
	final OnlineShopAdapter adapter;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;

	OnlineShopViewHolder(OnlineShopAdapter adapter) {
		this.adapter = adapter;
	}

}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// 列表项控件缓存
class GatewayRowViewHolder {
	/**
	 * Holds the views of one list row. outer ties the holder to its adapter.
	 */
	ImageView arrowView;
	ImageView iconView;
	final GatewayListAdapter outer;
	ImageView statusView;
	TextView subtitleView;
	TextView titleView;

	GatewayRowViewHolder(GatewayListAdapter adapter) {
		this.outer = adapter;
	}
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// 列表项控件缓存
class ViewHolder2 {
	/**
	 * Holds the views of one list row. outer ties the holder to its adapter.
	 */
	ImageView arrowView;
	ImageView iconView;
	final DeviceListAdapter2 outer;
	ImageView statusView;
	TextView subtitleView;
	TextView titleView;

	ViewHolder2(DeviceListAdapter2 adapter) {
		this.outer = adapter;
	}
}

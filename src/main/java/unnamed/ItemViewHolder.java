package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's label and icon views, stored in the row's tag.
 */
class ItemViewHolder {
	final ItemListAdapter2 outerAdapter;
	TextView label;
	ImageView icon;

	ItemViewHolder(ItemListAdapter2 outerAdapter) {
		this.outerAdapter = outerAdapter;
	}
}

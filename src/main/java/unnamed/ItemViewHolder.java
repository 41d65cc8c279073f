/*
 * Keeps a picker row's label and icon views so that the adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	final ItemPickerAdapter outerAdapter;
	TextView label;
	ImageView icon;

	ItemViewHolder(ItemPickerAdapter outerAdapter) {
		this.outerAdapter = outerAdapter;
	}
}

/*
 * Holds the icon and label views of one grid cell so KeyListAdapter can rebind them without
 * further lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class KeyViewHolder {

	final KeyListAdapter adapter;

	ImageView icon;
	TextView label;

	KeyViewHolder(KeyListAdapter adapter) {
		this.adapter = adapter;
	}
}

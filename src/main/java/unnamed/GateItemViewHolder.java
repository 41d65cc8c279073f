/*
 * Caches the label and icon views of one gateway row, so getView skips repeated findViewById
 * calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GateItemViewHolder {
	final GateListAdapter adapter;
	TextView label;
	ImageView icon;

	GateItemViewHolder(GateListAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Holds the single text view of one recycled string row.
 */
package unnamed;

import android.widget.TextView;

class StringItemViewHolder {
	final StringArrayAdapter owner;
	TextView textView;

	StringItemViewHolder(StringArrayAdapter owner) {
		this.owner = owner;
	}

}

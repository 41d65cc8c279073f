/*
 * Caches one row's views for MessageListAdapter: a leading icon, the name text, the row layout and
 * a status icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupListViewHolder {

	final MessageListAdapter owner;
	ImageView icon;
	TextView nameText;
	RelativeLayout layout;
	ImageView statusIcon;

	GroupListViewHolder(MessageListAdapter owner1) {
		this.owner = owner1;
	}
}

/*
 * Caches a group row's title and subtitle text views for row recycling.
 */
package unnamed;

import android.widget.TextView;

class GroupItemViewHolder {
    final GroupListAdapter owner;
    TextView titleText;
    TextView subtitleText;

    GroupItemViewHolder(GroupListAdapter owner) {
        this.owner = owner;
    }
}

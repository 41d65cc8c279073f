/*
 * Caches the three TextViews of one ControlListAdapter row, so getView can refill a recycled row
 * without searching it again.
 */
package unnamed;

import android.widget.TextView;

class ControlListHolder
{
    final ControlListAdapter adapter;

    TextView nameView;
    TextView idView;
    TextView typeView;

    ControlListHolder(ControlListAdapter adapter) {
        this.adapter = adapter;
    }
}

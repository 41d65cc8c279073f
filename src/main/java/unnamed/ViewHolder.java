/*
 * Caches one row's name and icon views so ItemListAdapter can reuse recycled rows without looking
 * the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	final ItemListAdapter adapter;

	TextView nameView;
	ImageView iconView;
	ViewHolder(ItemListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

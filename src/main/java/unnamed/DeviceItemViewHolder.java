/*
 * Caches one device row's name text, address text and image views so recycled rows skip lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class DeviceItemViewHolder
{
	final DeviceListAdapter owner;
	TextView nameText;
	TextView addressText;
	ImageView imageView;

	DeviceItemViewHolder(DeviceListAdapter owner)
	{
		this.owner = owner;
	}
}

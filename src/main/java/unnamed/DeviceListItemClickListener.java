/*
 * Item click handler for the device list. It marks the tapped row in the adapter and refreshes the
 * list only when the position changed, then stores the position as the builder's selectedIndex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class DeviceListItemClickListener implements AdapterView.OnItemClickListener {
	final DeviceListDialogBuilder builder;

	DeviceListItemClickListener(DeviceListDialogBuilder builder) {
		this.builder = builder;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != builder.selectedIndex) {
			builder.adapter.setSelectedPosition(position);
			builder.adapter.notifyDataSetChanged();
		}
		builder.selectedIndex = position;
	}
}

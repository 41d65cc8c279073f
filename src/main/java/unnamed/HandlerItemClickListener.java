/*
 * Item click handler installed when the handler loads devices. It updates the adapter's mark only
 * when the position changed, then stores the position in the builder's selectedIndex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class HandlerItemClickListener implements AdapterView.OnItemClickListener {
	final LoadDevicesHandler handler;

	HandlerItemClickListener(LoadDevicesHandler handler) {
		this.handler = handler;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != handler.builder.selectedIndex) {
			handler.builder.adapter.setSelectedPosition(position);
			handler.builder.adapter.notifyDataSetChanged();
		}
		handler.builder.selectedIndex = position;
	}
}

/*
 * Backs the TopBarView gateway popup list with GateWayExtInfo rows. Each row shows a shortened
 * gateway name and an icon chosen by status. Row views are recycled through the GateItemViewHolder
 * kept in each view's tag.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.view.TopBarView;

import java.util.ArrayList;

public class GateListAdapter extends BaseAdapter {
	final TopBarView view;

	/**
	 * A raw list: getView casts each element to GateWayExtInfo, so any other element type throws
	 * when shown.
	 */
	ArrayList items = new ArrayList();

	public GateListAdapter(TopBarView view) {
		super();
		this.view = view;
	}

	public void clear() {
		// Notifies only when something was removed, so clearing an empty or null list causes no
		// redraw.
		if (items != null && items.size() > 0) {
			items.clear();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Keeps the caller's list object itself, not a copy, so later changes by the caller appear
	 * after the next notify.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GateItemViewHolder holder = null;
		if (convertView == null) {
			holder = new GateItemViewHolder(this);

			convertView = LayoutInflater.from(view.getContext()).inflate(R.layout.gateitem, null,
					false);
			holder.label = (TextView) convertView.findViewById(R.id.item_label);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			convertView.setTag(holder);
		} else {
			holder = (GateItemViewHolder) convertView.getTag();
		}

		GateWayExtInfo item = (GateWayExtInfo) items.get(position);
		String name = TopBarView.shortenGatewayName(view, item.getGwName());
		holder.label.setText(name);

		int status = item.getStatus();
		// Status 4 gets the common icon, and every other status, for example 1, gets the wifi
		// icon.
		if (status == 4) {
			holder.icon.setImageResource(R.drawable.gate_item_common_selected);
		} else {
			holder.icon.setImageResource(R.drawable.gate_item_wifi_selected);
		}

		return convertView;
	}
}

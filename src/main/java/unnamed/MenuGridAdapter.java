/*
 * Binds each DeviceInfo in the dialog's items to a recycled grid cell. Each cell gets a selection
 * icon, a status picture above the shortened channel name, and a click listener that carries the
 * cell's position. The picture depends on the device type and the channel status, which the mode
 * listeners change before the handler asks for a redraw.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuGridAdapter extends BaseAdapter {
	final GridMenuDialog dialog;
	/**
	 * Shared across calls and reassigned on every getView, so it refers only to the cell currently
	 * being bound.
	 */
	MenuViewHolder holder = null;

	MenuGridAdapter(GridMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty grid.
		return (this.dialog.items != null ? this.dialog.items.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		return this.dialog.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			this.holder = new MenuViewHolder();
			view = this.dialog.getLayoutInflater().inflate(R.layout.list_row_grid, null);
			this.holder.icon = ((ImageView) view.findViewById(R.id.item_image));
			this.holder.label = ((TextView) view.findViewById(R.id.item_text));
			this.holder.container = ((LinearLayout) view.findViewById(R.id.menu_container));
			view.setTag(holder);
		} else {
			this.holder = (MenuViewHolder) view.getTag();
		}

		Drawable image = null;

		if (this.dialog.selectedIndex == position) {
			this.holder.icon.setImageResource(R.drawable.ic_selected);
		} else {
			this.holder.icon.setImageResource(R.drawable.ic_unselected);
		}

		DeviceInfo device = (DeviceInfo) this.dialog.items.get(position);
		String channelName = device.getChannelName();
		int type = device.getType();
		int status = device.getChannelStatus();
		// Types 0 and 1 have two pictures each, chosen by status 1 versus anything else. Type 4
		// has three: statuses 1, 2 and 4, set by the open, close and stop listeners, give on, off
		// and pause.
		if (type == 0) {
			if (status == 1) {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_one_on);
			} else {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_one_off);
			}
			// setCompoundDrawables draws by the drawable's bounds, so the bounds are set to its
			// intrinsic size first.
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		} else if (type == 1) {
			if (status == 1) {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_two_on);
			} else {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_two_off);
			}
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		} else if (type == 4) {
			if (status == 1) {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_three_on);
			} else if (status == 2) {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_three_off);
			} else {
				image = this.dialog.getContext().getResources().getDrawable(R.drawable.curtain_three_pause);
			}
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		}
		// Any other type gets no picture, and clearing it also removes a picture left from the
		// cell's earlier use.
		if (image != null) {
			this.holder.label.setCompoundDrawables(null, image, null, null);
		} else {
			this.holder.label.setCompoundDrawables(null, null, null, null);
		}

		String text = this.dialog.ellipsize(channelName);
		this.holder.label.setText(text);
		this.holder.label.setOnClickListener(new GridMenuDeviceClickListener(this, position));
		return view;
	}
}

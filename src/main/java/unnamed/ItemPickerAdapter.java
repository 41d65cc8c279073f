package unnamed;

import com.smarthome.ytsmart.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row adapter for ItemPickerDialog. It reads the dialog's items list and selectedIndex on every
 * bind.
 */
public class ItemPickerAdapter extends BaseAdapter {

	final ItemPickerDialog dialog;
	private LayoutInflater inflater;

	public ItemPickerAdapter(ItemPickerDialog c) {
		super();
		this.dialog = c;
		this.inflater = c.getLayoutInflater();
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of throwing.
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
	public View getView(int position, View view, ViewGroup vg) {
		ItemViewHolder holder;

		// Inflates only when there is no recycled view. The holder is stored in the tag so
		// recycled rows skip findViewById.
		if (view == null) {
			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.item_icon_text, null);
			holder.label = (TextView) view.findViewById(R.id.item_text);
			holder.icon = (ImageView) view.findViewById(R.id.item_image);
			view.setTag(holder);

		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		DeviceInfo item = (DeviceInfo) this.dialog.items.get(position);
		String label = item.getControlName();
		holder.label.setText(label);

		// Every bind sets the icon explicitly, so a recycled row never keeps a stale selected
		// mark.
		if (this.dialog.selectedIndex == position) {
			holder.icon.setImageResource(R.drawable.ic_selected);

		} else {
			holder.icon.setImageResource(R.drawable.ic_unselected);
		}

		return view;
	}
}

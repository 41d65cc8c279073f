/*
 * Lists the strings of the upgrade_versions array resource, loaded once in the constructor, one
 * text row each, recycling rows through a StringItemViewHolder.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class StringArrayAdapter extends BaseAdapter {

	private Context context;
	private String[] items;

	public StringArrayAdapter(Context context) {
		this.context = context;
		items = context.getResources().getStringArray(R.array.upgrade_versions);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null when no array was loaded.
		return items == null ? null : items[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0.
		return 0;
	}

	// R.layout.string_item_view
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		StringItemViewHolder holder = null;
		// A fresh row is inflated only when there is no view to recycle, and its text view is
		// cached in the tag.
		if (convertView == null) {
			holder = new StringItemViewHolder(this);
			convertView = View.inflate(context, R.layout.string_item_view, null);
			holder.textView = (TextView) convertView.findViewById(R.id.string);
			convertView.setTag(holder);
		} else {
			holder = (StringItemViewHolder) convertView.getTag();
		}
		// position indexes the array directly, so it must lie within getCount.
		holder.textView.setText(items[position]);
		return convertView;
	}

}

/*
 * Adapter that shows the owning SelectListDialog's items. On every call it reads items and
 * selectedIndex directly from that dialog, so changes there appear after notifyDataSetChanged.
 * Each row shows a name and an icon that marks the selected position.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemListAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	final SelectListDialog dialog;

	public ItemListAdapter(SelectListDialog dialog)
	{
		super();
		this.dialog = dialog;
		inflater = dialog.getLayoutInflater();
	}

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list shows nothing until setup() supplies data.
		return dialog.items != null ? dialog.items.size() : 0;
	}

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
	@Override
	public Object getItem(int pos)
	{
		return dialog.items.get(pos);
	}

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder vh;
		// Rows are recycled. A new row is inflated and its views are cached in a ViewHolder tag; a
		// reused row only has its text and icon reset.
		if (convertView == null)
		{
			vh = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.ysf_layout_select_item, null);
			vh.nameView = (TextView) convertView.findViewById(R.id.name);
			vh.iconView = (ImageView) convertView.findViewById(R.id.selectIcon);
			convertView.setTag(vh);
		} else
		{
			vh = (ViewHolder) convertView.getTag();
		}

		// Items must be Room objects, otherwise this cast throws ClassCastException.
		Room grpInfo = (Room) dialog.items.get(position);
		String name = grpInfo.getGrpName();
		vh.nameView.setText(name);

		// Every row resets its icon, because a recycled row may still show the mark from its
		// previous position.
		if (dialog.selectedIndex == position)
		{
			vh.iconView.setImageResource(R.drawable.ic_selected_item);
		} else
		{
			vh.iconView.setImageResource(R.drawable.ic_default_item);
		}

		return convertView;
	}
}

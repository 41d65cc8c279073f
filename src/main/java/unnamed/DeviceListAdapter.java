/*
 * Feeds a list of recycled-device entries to a list view, where each row shows a shortened channel
 * name, a shortened device id and an icon background that marks the one selected position.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter
{

	private Context context;
	private ArrayList cameras;
	/**
	 * The value -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private LayoutInflater inflater;

	public DeviceListAdapter(Context context, ArrayList cameras)
	{
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.cameras = cameras;
	}

	/**
	 * This only stores the index, so callers must call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty.
		return cameras == null ? 0 : cameras.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cameras.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		DeviceItemViewHolder holder = null;
		// A row is inflated only when no recycled view is offered, and its three views are cached
		// in a holder tag so later calls skip findViewById.
		if (convertView == null)
		{
			holder = new DeviceItemViewHolder(this);
			convertView = inflater.inflate(R.layout.device_item_view, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.textView2);
			holder.addressText = (TextView) convertView.findViewById(R.id.textView4);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
			convertView.setTag(holder);
		}
		else
		{
			holder = (DeviceItemViewHolder) convertView.getTag();
		}
		// Elements must be TrashDevInfo or this cast throws.
		TrashDevInfo dev = (TrashDevInfo) cameras.get(position);
		// The selected row gets ic_default as its background and every other row gets ic_ok.
		if (position == selectedPosition)
		{
			holder.imageView.setBackgroundResource(R.drawable.ic_default);
		}
		else
		{
			holder.imageView.setBackgroundResource(R.drawable.ic_ok);
		}
		String name = dev.getChlName().toString();
		// Names longer than three characters keep the first three plus an ellipsis, so "Kitchen"
		// becomes "Kit...".
		if (3 < name.length())
		{
			name = name.substring(0, 3) + "...";
		}
		holder.nameText.setText(name);
		String devid = dev.getDevId();
		int len = devid.length();
		// Ids longer than twelve characters keep four at each end, so the 16-character
		// "ABCDEFGHIJKLMNOP" becomes "ABCD...MNOP".
		if (12 < len)
		{
			devid = devid.substring(0, 4) + "..." + devid.substring(len - 4, len);
		}
		holder.addressText.setText(devid);
		return convertView;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

}

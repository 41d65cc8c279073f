/*
 * Binds a list of OnlineInfo items to online_item_layout rows for OnlineShopActivity, filling an
 * icon, a title and a price per row. Rows are recycled. A new view gets an OnlineShopViewHolder
 * stored as its tag, and a reused view gets the holder back from that tag. So findViewById runs
 * only once per row view.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.main.OnlineShopActivity;

import java.util.ArrayList;

public class OnlineShopAdapter extends BaseAdapter {
	final OnlineShopActivity activity;
	private ArrayList items;

	public OnlineShopAdapter(OnlineShopActivity oa, OnlineShopActivity onlineShopActivity, ArrayList infoAll) {
		this.activity = oa;
		items = infoAll;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		int count = 0;
		if (items != null) {
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OnlineShopViewHolder holder;
		if (convertView == null) {
			holder = new OnlineShopViewHolder(this);
			// Inflating with a null parent means the layout_ attributes on the row's root element
			// are not applied.
			convertView = OnlineShopActivity.getInflater(activity).inflate(R.layout.online_item_layout, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon_view);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title_view);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle_view);				
			convertView.setTag(holder);
		} else {
			holder = (OnlineShopViewHolder) convertView.getTag();
		}
		
		OnlineInfo item = (OnlineInfo) items.get(position);
		
		holder.iconView.setBackgroundResource(item.getImgId());
		holder.titleView.setText(item.getName());
		holder.subtitleView.setText(item.getPrice());

		return convertView;
	}
}

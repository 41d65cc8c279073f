/*
 * Binds the activity's list of EnergyInfo items to rows of the energy_item layout. getView
 * inflates a row once, caches its TextViews in an EnergyItemViewHolder stored as the view tag, and
 * reuses that holder when Android passes back a recycled view. Each row shows a one-based rank,
 * the energy sum and a shortened device name.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smarthome.energy.EnergyMainActivity;

import java.util.ArrayList;

/*
* 能耗列表适配器
*/
public class EnergyListAdapter extends BaseAdapter{

	final EnergyMainActivity activity;

	Context context;
	/**
	 * Holds the same list instance as the activity's energy items, so sorting that list changes
	 * the row order.
	 */
	ArrayList items;
	
	public EnergyListAdapter(EnergyMainActivity activity,Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnergyItemViewHolder holder = null;
		if (convertView == null) {
			// 从xml文件中实例化列表项
			convertView = activity.getLayoutInflater().inflate(
					R.layout.energy_item, null);
			holder = new EnergyItemViewHolder(activity);
			holder.indexView = (TextView) convertView
					.findViewById(R.id.energy_item_index);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.energy_item_name);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.energy_item_value);
			convertView.setTag(holder);
		} else {
			holder = (EnergyItemViewHolder) convertView.getTag();
		}
		
		EnergyInfo energyInfo = (EnergyInfo) items.get(position);
		
		// The rank is position plus one, matching the descending sort applied by
		// EnergyMainHandler.
		holder.indexView.setText(String.valueOf(position + 1));
		holder.valueView.setText(String.valueOf(energyInfo.getEnergySum()));

		String devName = energyInfo.getDevName();
		
		String name = devName;
		// Names longer than 8 characters are cut to 7 plus "...". An 8-character name is shown
		// whole, and a 10-character name becomes 10 characters. devName must not be null, since
		// length() is called on it.
		if(8 < devName.length()) 
			name = new StringBuilder().append(devName.substring(0,7)).append("...").toString();
		holder.nameView.setText(name);
		
		return convertView;
	}
}

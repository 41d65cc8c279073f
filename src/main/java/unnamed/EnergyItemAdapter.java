/*
 * Adapts the activity's list of EnergyListInfo rows to energy_detail_item views, each showing a
 * label and a value. It keeps the list object it is given, so rows appended by EnergyDataHandler
 * and flags changed by the tab listeners show up after notifyDataSetChanged.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.ArrayList;

public class EnergyItemAdapter extends BaseAdapter {
    final EnergyDetailActivity activity;
    private ArrayList<EnergyListInfo> items;
    Context context;

    public EnergyItemAdapter(EnergyDetailActivity parent, Context context, ArrayList<EnergyListInfo> items) {
        this.activity = parent;
        this.items = new ArrayList<EnergyListInfo>();
        this.context = context;
        // The passed list replaces the empty one just created, and the adapter shares it rather
        // than copying it.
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
        EnergyDetailItemHolder holder = null;
        // Row views are inflated once and then recycled. The holder caches the two TextViews in
        // the view tag, so findViewById runs only for new rows.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.energy_detail_item, null);
            holder = new EnergyDetailItemHolder(activity);
            holder.labelView = (TextView) convertView.findViewById(R.id.energy_item_label);
            holder.valueView = (TextView) convertView.findViewById(R.id.energy_item_value);
            convertView.setTag(holder);
        } else {
            holder = (EnergyDetailItemHolder) convertView.getTag();
        }
        EnergyListInfo info = (EnergyListInfo) items.get(position);
        holder.valueView.setText(info.getData());
        // Week rows (type 2) wrap the title, so title "12" reads 第12周. Other types show the title
        // as is.
        if (info.getTypes() == 2) {
            holder.labelView.setText("第" + info.getTitle() + "周");
        } else {
            holder.labelView.setText(info.getTitle());
        }
        // Unselected rows clear their background because a recycled view may still carry the
        // highlight of an earlier selected row.
        if (info.isFlag()) {
            convertView.setBackgroundColor(Color.parseColor("#FFCC66"));
        } else {
            convertView.setBackgroundDrawable(null);
        }
        return convertView;
    }
}

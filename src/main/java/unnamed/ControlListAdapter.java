/*
 * Feeds a ControlActivity list view with DeviceInfo rows, each showing the device name, id and
 * group name in infrared_item_layout. Rows are recycled through a ControlListHolder stored as the
 * view's tag, so findViewById runs only when a new row is inflated. removeItem deletes one entry
 * and asks the list to redraw.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smarthome.infrared.ControlActivity;

import java.util.ArrayList;

public class ControlListAdapter extends BaseAdapter
{
    final ControlActivity activity;

    /**
     * The two-argument constructor keeps the caller's list itself rather than a copy, so later
     * changes on either side show up at the next redraw.
     */
    private ArrayList items;

    public ControlListAdapter(ControlActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<DeviceInfo>();
    }

    public ControlListAdapter(ControlActivity activity, ArrayList columns) {
        this.activity = activity;
        this.items = columns;
    }

    /**
     * Index removal on the raw ArrayList, so a position outside the list throws
     * IndexOutOfBoundsException. notifyDataSetChanged makes the list view reread getCount and
     * getView.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list, possible only through the two-argument constructor, reports zero rows, so
        // getView is not asked for any.
        return items != null ? items.size() : 0 ;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? (DeviceInfo) items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        ControlListHolder holder = null;
        if (convertView == null) {
            holder = new ControlListHolder(this);
            convertView = View.inflate(activity, R.layout.infrared_item_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.ir_control_page_dev_name);
            holder.idView = (TextView) convertView.findViewById(R.id.ir_control_page_dev_id);
            holder.typeView = (TextView) convertView.findViewById(R.id.ir_control_page_dev_type);
            convertView.setTag(holder);
        } else {
            holder = (ControlListHolder) convertView.getTag();
        }
        // position comes from the list view and lies below getCount.
        DeviceInfo mDeviceInfo = (DeviceInfo) items.get(position);
        holder.nameView.setText(mDeviceInfo.getDevName());
        holder.idView.setText(mDeviceInfo.getDevId());
        holder.typeView.setText(mDeviceInfo.getGroupName());
        return convertView;
    }
}

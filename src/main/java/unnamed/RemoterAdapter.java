/*
 * Grid adapter that shows RemoterInfo entries as an icon plus a name. It keeps the list passed in
 * by reference, so changes to that list appear after notifyDataSetChanged. getView picks the icon
 * from the remoter type, and type 99 gets the add icon.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.infrared.RemoterActivity;

import java.util.ArrayList;

public class RemoterAdapter extends BaseAdapter {
    final RemoterActivity activity;
    /**
     * Replaced by the constructor argument, which may be null; getCount and getItem both handle
     * null.
     */
    private ArrayList remoters = new ArrayList();

    public RemoterAdapter(RemoterActivity activity, ArrayList remoters) {
        this.activity = activity;
        if ((this.remoters != null) && (this.remoters.size() > 0)) {
            this.remoters.clear();
        }
        this.remoters = remoters;
    }

    @Override
    public int getCount() {
        return remoters != null ? remoters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return remoters != null ? remoters.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemoterViewHolder holder;
        // A view is inflated only when none is recycled; otherwise its holder is read back from
        // the tag.
        if (convertView == null) {
            holder = new RemoterViewHolder(this);
            convertView = View.inflate(activity, R.layout.remokey_ito, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_label);
            convertView.setTag(holder);
        } else {
            holder = (RemoterViewHolder) convertView.getTag();
        }
        // Unlike getCount, this reads remoters without a null check. The grid only asks for
        // positions below getCount, which is 0 for a null list.
        RemoterInfo remoterItem = (RemoterInfo) remoters.get(position);
        // Types 1 to 4 each have their own icon and 99 marks the add entry. Any other type falls
        // back to the heater icon that type 4 also uses.
        switch (remoterItem.getType()) {
            case 1:
                holder.icon.setBackgroundResource(R.drawable.ico_remoter_watch);
                break;
            case 2:
                holder.icon.setBackgroundResource(R.drawable.ico_remoter_air);
                break;
            case 3:
                holder.icon.setBackgroundResource(R.drawable.ico_remoter_fan);
                break;
            case 4:
                holder.icon.setBackgroundResource(R.drawable.ico_remoter_heater);
                break;
            case 99:
                holder.icon.setBackgroundResource(R.drawable.ic_remoeter_add);
                break;
            default:
                holder.icon.setBackgroundResource(R.drawable.ico_remoter_heater);
                break;
        }
        holder.label.setText(remoterItem.getRemoterName());
        return convertView;
    }
}

/*
 * Shows a list of Room objects, one row each, with the group id as the title and the group name as
 * the subtitle. Rows are recycled through a GroupItemViewHolder stored as the view tag.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    /**
     * The constructor replaces this list, possibly with null, which getCount treats as empty.
     */
    private ArrayList groups = new ArrayList(); 

    public GroupListAdapter(Context context, ArrayList groups) {
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.groups != null && this.groups.size() > 0?this.groups.size():0;
    }

    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupItemViewHolder holder;
        if(convertView == null) {
        	holder = new GroupItemViewHolder(this);
            convertView = this.inflater.inflate(R.layout.group_item_view, (ViewGroup)null);
            holder.titleText = (TextView)convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView)convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemViewHolder)convertView.getTag();
        }
        // Each element must be a Room or the cast throws.
        Room room = (Room)this.groups.get(position);
        // String.valueOf turns the numeric id into text, because passing the int to setText would
        // be read as a string resource id.
        holder.titleText.setText(String.valueOf(room.getGrpId()));
        holder.subtitleText.setText(String.valueOf(room.getGrpName()));
        return convertView;
    }
}

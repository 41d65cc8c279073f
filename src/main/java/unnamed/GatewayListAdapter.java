package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.main.GatewayActivity;

import java.util.ArrayList;

/**
 * Adapter for the pinned gateway rows. Row buttons post codes 1 to 3 with the row's GateWayInfo to
 * the given handler.
 */
public class GatewayListAdapter extends BaseAdapter {
    final GatewayActivity activity;
    private ArrayList devices = new ArrayList();
    Handler handler;
    public GatewayListAdapter(GatewayActivity activity, ArrayList deviceList, Handler handler){
        super();
        this.activity = activity;
        this.devices = deviceList;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such guard, so it must not be called on a
        // null list.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same ID.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GatewayRowViewHolder holder = null;
        // Views are recycled through the holder tag, so findViewById runs only once per new row.
        if (convertView == null) {
            holder = new GatewayRowViewHolder(this);
            convertView = View.inflate(activity, R.layout.remotectl_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.remotectl_title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.remotectl_subtitle);
            holder.iconView = (ImageView)convertView.findViewById(R.id.remotectl_rename);
            holder.statusView = (ImageView)convertView.findViewById(R.id.remotectl_delete);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.remotectl_arrow);

            convertView.setTag(holder);
        } else {
            holder = (GatewayRowViewHolder) convertView.getTag();
        }

        final GateWayInfo device = (GateWayInfo) devices.get(position);
        // Long names are shortened for display; the device keeps its full name.
        String title = GatewayActivity.abbreviate(activity, device.getGwName());
        holder.titleView.setText(title);
        holder.subtitleView.setText("ID:" + device.getGwId());
        // Listeners are replaced on every bind, because a recycled view would otherwise act on the
        // device it showed before.
        holder.iconView.setOnClickListener(new RenameItemClickListener(this, device));
        holder.statusView.setOnClickListener(new DeleteItemClickListener(this, device));
        holder.arrowView.setOnClickListener(new ForwardClickListener(this, device));
        return convertView;
    }
}

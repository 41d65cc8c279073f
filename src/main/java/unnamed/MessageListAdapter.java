/*
 * A list adapter for SceneInfo rows. Each row shows an icon chosen from mIcons by the scene's
 * image id, the scene name cut to AppConfig.maxConnections characters, and a timing marker. Clicks
 * and long clicks post messages 1 and 2, with the row position and scene, to the handler the owner
 * supplies.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MessageListAdapter
  extends BaseAdapter
{
  private Context context;
  Handler handler;
  /**
   * Only setItems and clear change it, and both notify the list.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /**
   * Indexed by getSceneImgId; entries 0 and 1 are the same drawable.
   */
  private int[] mIcons = { R.drawable.global_custom_scene1, R.drawable.global_custom_scene1, R.drawable.scene_home, R.drawable.scene_relex, R.drawable.scene_leave, R.drawable.scene_clean, R.drawable.scene_alarm, R.drawable.scene_shield, R.drawable.scene_listen };
  
  public MessageListAdapter(Context context, Handler handler)
  {
    this.context = context;
    this.handler = handler;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  public void clear()
  {
    this.items.clear();
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    if (this.items != null) {
      return this.items.size();
    }
    return 0;
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0.
    return 0L;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    GroupListViewHolder holder;
    if (convertView == null)
    {
      holder = new GroupListViewHolder(this);
      convertView = View.inflate(this.context, R.layout.list_scene_item, null);
      holder.layout = ((RelativeLayout)convertView.findViewById(R.id.group_list_layout));
      holder.icon = ((ImageView)convertView.findViewById(R.id.scene_list_item_icon));
      holder.statusIcon = ((ImageView)convertView.findViewById(R.id.room_list_item_room_icon));
      holder.nameText = ((TextView)convertView.findViewById(R.id.gateway_info_gwname));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GroupListViewHolder)convertView.getTag();
    }
    SceneInfo scene = (SceneInfo)this.items.get(position);
    int imageId = scene.getSceneImgId();
    // Ids outside 0–8 skip the call, so a recycled row keeps the previous row's icon background.
    if ((imageId > -1) && (imageId < 9)) {
      holder.statusIcon.setBackgroundResource(this.mIcons[imageId]);
    }
    String name = scene.getSceneName();
    String label = name;
    // For example, with a limit of 8, "Living room evening" becomes "Living r...". A null name
    // throws here.
    if (AppConfig.maxConnections < scene.getSceneName().length()) {
      label = name.substring(0, AppConfig.maxConnections) + "...";
    }
    holder.nameText.setText(label);
    TimingInfo timingInfo = scene.getTimingInfo();
    if ((timingInfo != null) && (!"null".equals(timingInfo))) {
      // devUse 1 shows the timing icon and anything else hides it. A null timingInfo also
      // hides it.
      if (timingInfo.getDevUse() == 1) {
        holder.icon.setVisibility(0);
      } else {
        holder.icon.setVisibility(4);
      }
    } else {
      holder.icon.setVisibility(4);
    }
    // Fresh listeners are made on each bind, capturing the current position and scene, so a
    // recycled row reports its current item.
    holder.layout.setOnClickListener(new MessageClickListener(this, position, scene));
    holder.layout.setOnLongClickListener(new MessageLongClickListener(this, position, scene));
    return convertView;
  }
  
  public void setItems(ArrayList list)
  {
    this.items.clear();
    int size;
    // A null list leaves the adapter empty. Each element is cast to SceneInfo, so any other type
    // throws ClassCastException.
    if (list != null)
    {
      size = list.size();
      int i = 0;
      while (i < size)
      {
        this.items.add((SceneInfo)list.get(i));
        i += 1;
      }
    }
    notifyDataSetChanged();
  }
}

/*
 * A list adapter that shows DeviceInfo items in manage_menu_item rows as a text label with an
 * optional icon above it. setData replaces the contents and refreshes the list.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class IconTextAdapter
  extends BaseAdapter
{
  private Context context;
  /**
   * The adapter's own list. setData copies element references into it, so later changes to the
   * caller's list show only after setData runs again.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  
  public IconTextAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  public void setData(ArrayList list)
  {
    this.items.clear();
    this.items.addAll(list);
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  /**
   * Reuses convertView through the IconTextHolder stored as its tag. Because a recycled row
   * carries the previous item's look, both the icon and text branches below set a value either
   * way.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    IconTextHolder holder;
    if (convertView == null)
    {
      holder = new IconTextHolder();
      convertView = this.inflater.inflate(R.layout.manage_menu_item, null);
      holder.label = ((TextView)convertView.findViewById(R.id.manage_menu_item_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (IconTextHolder)convertView.getTag();
    }
    DeviceInfo info = (DeviceInfo)this.items.get(position);
    int imageId = info.getDevImgIndex();
    // devImgIndex is used directly as a drawable resource id when positive. The bounds are set
    // because setCompoundDrawables draws with the drawable's existing bounds.
    if (imageId > 0)
    {
      Drawable drawable = this.context.getResources().getDrawable(imageId);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      holder.label.setCompoundDrawables(null, drawable, null, null);
    }
    else
    {
      holder.label.setCompoundDrawables(null, null, null, null);
    }
    String name = info.getChannelName();
    // A null or empty channel name clears the label text.
    if (!TextUtils.isEmpty(name)) {
      holder.label.setText(name);
    } else {
      holder.label.setText("");
    }
    return convertView;
  }
}

/*
 * An adapter that shows DeviceInfo items in device_list_item rows as a label with an optional icon
 * above it. The channel name is cut to AppConfig.maxConnections characters. addItems appends items
 * and removeItem deletes one by position; both refresh the list.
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

public class TextListAdapter
  extends BaseAdapter
{
  private static final String className = TextListAdapter.class.getName();
  private Context context;
  /**
   * Calling clear and then addItems replaces the contents. clear alone does not notify, so the
   * list shows the change only after a notifying call.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  
  public TextListAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  public void addItems(ArrayList list)
  {
    this.items.addAll(list);
    notifyDataSetChanged();
  }
  
  public void clear()
  {
    this.items.clear();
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
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    TextListHolder holder;
    if (convertView == null)
    {
      holder = new TextListHolder();
      convertView = this.inflater.inflate(R.layout.device_list_item, null);
      holder.label = ((TextView)convertView.findViewById(R.id.device_list_item_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextListHolder)convertView.getTag();
    }
    DeviceInfo info = (DeviceInfo)this.items.get(position);
    int imageId = info.getDevImgIndex();
    // Cleared first, so a recycled row never keeps the previous item's icon when this item has
    // none.
    holder.label.setCompoundDrawables(null, null, null, null);
    if (imageId > 0)
    {
      // The bounds are set to the intrinsic size because setCompoundDrawables uses the drawable's
      // bounds as given.
      Drawable drawable = this.context.getResources().getDrawable(imageId);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      holder.label.setCompoundDrawables(null, drawable, null, null);
    }
    String name = info.getChannelName();
    // Reset for the same recycling reason; a null or empty name leaves the label blank.
    holder.label.setText("");
    if (!TextUtils.isEmpty(name))
    {
      String label = name;
      // For example, with a limit of 6, "Kitchen light" becomes "Kitche...".
      if (AppConfig.maxConnections < name.length()) {
        label = name.substring(0, AppConfig.maxConnections) + "...";
      }
      holder.label.setText(label);
    }
    return convertView;
  }
  
  public void removeItem(int position)
  {
    // An index out of range throws IndexOutOfBoundsException.
    this.items.remove(position);
    notifyDataSetChanged();
  }
}

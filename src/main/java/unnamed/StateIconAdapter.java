/*
 * An adapter showing one icon per ConfigItem in device_control_page_item rows. getView first
 * applies the item's mode as a drawable id; setStateIcon may then replace it by row position and
 * enabled flag. Rows 0–5 therefore get their icons from their order in items. Row 1 also depends
 * on voiceState, which getView reloads from the VOICE_STATE preference before each row.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class StateIconAdapter
  extends BaseAdapter
{
  private static final String className = StateIconAdapter.class.getName();
  private Context context;
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /**
   * Values 0, 1 or 2 select among the row-1 icon variants; any other value leaves row 1 showing
   * its mode icon.
   */
  private int voiceState = 0;
  
  public StateIconAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  /**
   * Position, not item content, picks the icon pair. Position 0 has one pair, 1 depends on
   * voiceState, 2, 3 and 4 have curtain pairs, and 5 has a gate-lock pair. Any other position
   * returns with the icon unchanged.
   */
  private void setStateIcon(boolean enabled, ImageView imageView, int position)
  {
    switch (position)
    {
    default: 
      return;
    case 0: 
      if (enabled)
      {
        imageView.setImageResource(R.drawable.light1);
        return;
      }
      imageView.setImageResource(R.drawable.light0);
      return;
    case 1: 
      // When enabled, voiceState 0, 1 and 2 pick open_voice3, open_voice4 and open_alarm4. When
      // disabled, they pick close_voice5, close_voice6 and close_alarm7.
      if (enabled)
      {
        if (0 == this.voiceState) {
          imageView.setImageResource(R.drawable.open_voice3);
        } else {
          if (1 == this.voiceState) {
            imageView.setImageResource(R.drawable.open_voice4);
          } else {
            if (2 == this.voiceState) {
              imageView.setImageResource(R.drawable.open_alarm4);
            }
          }
        }
      }
      else
      {
        if (0 == this.voiceState) {
          imageView.setImageResource(R.drawable.close_voice5);
        } else {
          if (1 == this.voiceState) {
            imageView.setImageResource(R.drawable.close_voice6);
          } else {
            if (2 == this.voiceState) {
              imageView.setImageResource(R.drawable.close_alarm7);
            }
          }
        }
      }
      return;
    case 2: 
      if (enabled)
      {
        imageView.setImageResource(R.drawable.curtain10);
        return;
      }
      imageView.setImageResource(R.drawable.curtain9);
      return;
    case 3: 
      if (enabled)
      {
        imageView.setImageResource(R.drawable.curtain12);
        return;
      }
      imageView.setImageResource(R.drawable.curtain11);
      return;
    case 4: 
      if (enabled)
      {
        imageView.setImageResource(R.drawable.curtain14);
        return;
      }
      imageView.setImageResource(R.drawable.curtain13);
      return;
    case 5: 
      if (enabled)
      {
        imageView.setImageResource(R.drawable.gate_lock2);
        return;
      }
      imageView.setImageResource(R.drawable.gate_lock1);
      return;
    }
  }
  
  /**
   * Appends to the existing items without clearing, so any added rows take positions after the
   * current ones.
   */
  public void addItems(ArrayList list)
  {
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
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    IconHolder holder;
    if (convertView == null)
    {
      holder = new IconHolder();
      convertView = this.inflater.inflate(R.layout.device_control_page_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.device_control_page_item_icon));
      convertView.setTag(holder);
    }
    else
    {
      holder = (IconHolder)convertView.getTag();
    }
    // Read per row with default 0. Any value given to setVoiceState is replaced here before it is
    // used.
    this.voiceState = PrefsUtil.getInt2(this.context, "VOICE_STATE", 0);
    ConfigItem item = (ConfigItem)this.items.get(position);
    int mode = item.getMode();
    // A positive mode is used as a drawable resource id. Zero or less leaves the recycled icon as
    // it was unless setStateIcon replaces it.
    if (mode > 0) {
      holder.icon.setImageResource(mode);
    }
    setStateIcon(item.isEnabled(), holder.icon, position);
    return convertView;
  }
  
  public void setVoiceState(int voiceState)
  {
    this.voiceState = voiceState;
  }
}

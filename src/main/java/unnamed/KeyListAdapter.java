/*
 * Feeds AddKeyActivity's grid with KeyInfo items, showing each key's image resource and name. Each
 * cell view is inflated once and then reused through a KeyViewHolder stored as the view's tag, so
 * later passes only rebind the icon and the label.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.infrared.AddKeyActivity;

import java.util.ArrayList;

public class KeyListAdapter extends BaseAdapter {

	final AddKeyActivity activity;

	/**
	 * The empty default is replaced by the constructor argument, which may be null; getCount and
	 * getItem then report 0 and null.
	 */
	private ArrayList keys = new ArrayList();

	public KeyListAdapter(AddKeyActivity activity, ArrayList 
	list) {
		this.activity = activity;
		this.keys = list;
	}

	@Override
	public int getCount() {
		return keys != null? keys.size():0;
	}

	@Override
	public Object getItem(int position) {
		return keys != null? (KeyInfo)keys.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyViewHolder keyHolder = null;
		if(convertView == null){
			keyHolder = new KeyViewHolder(this);
			convertView = View.inflate(activity, R.layout.gridview_item_layout, null);
			keyHolder.icon = (ImageView) convertView.findViewById(R.id.ir_key_iv);  
		    keyHolder.label = (TextView) convertView.findViewById(R.id.ir_key_tv);  
			convertView.setTag(keyHolder);
		}else{
			keyHolder = (KeyViewHolder) convertView.getTag();
		}
		
		// Unlike getCount, this reads keys without a null check; it is reached only for positions
		// below getCount.
		KeyInfo key = (KeyInfo)keys.get(position);
		keyHolder.icon.setImageResource(key.getImgUrl());//遥控器图片
		keyHolder.label.setText(key.getKeyName());//按键名称
		return convertView;
	}

}

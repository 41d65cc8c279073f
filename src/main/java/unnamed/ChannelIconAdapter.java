/*
 * Supplies image tiles for a grid of scene icons. The item count and getItem come from the
 * activity's normal-icon array, while getView draws each tile from the ChannelItem list passed in
 * at construction. Each tile shows the selected or normal drawable according to that item's
 * checked flag, so callers flip checked and then notify the adapter to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smarthome.scene.SceneAddActivity;

import java.util.ArrayList;

public class ChannelIconAdapter extends BaseAdapter{
	final SceneAddActivity activity;
	
	public ChannelIconAdapter(SceneAddActivity activity,Context cont,ArrayList channelItems){
		this.activity=activity;
		context = cont;
		items = channelItems;
	}
	
    Context context;
    private ArrayList items;
 
    /**
     * 返回列表项的个数
     */
	@Override
	public int getCount() {
		// getView indexes items with every position below this count, so items needs at least as
		// many entries as the icon array.
		return SceneAddActivity.getNormalIcons(activity).length;
	}

	@Override
	public Object getItem(int position) {
		return SceneAddActivity.getNormalIcons(activity)[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
 
	/**
	 * 
	 * @param position 当前被选择的项在列表中的的位置
	 * @param convertView 当前列表项对应的视图
	 * @param parent 该列表项所属的ViewGroup
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(context); 
        ChannelItem item = (ChannelItem) items.get(position);
        if (item.checked){
            imageView.setBackgroundResource(item.selectedResId);
        }else{
            imageView.setBackgroundResource(item.normalResId);
        }
        // Each tile is a fixed 85 by 85 pixel square (60 + 25).
        imageView.setLayoutParams(new AbsListView.LayoutParams(60+25, 60+25)); 
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
		imageView.setPadding(8, 8, 8, 8); 
		return imageView;
	}
}

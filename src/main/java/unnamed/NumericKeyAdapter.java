/*
 * Grid adapter that draws NumericKeyActivity's key items as image cells. Count and items are read
 * from NumericKeyActivity.getKeyItems on each call, so code that changes that list must call
 * notifyDataSetChanged on this adapter. getView picks each cell's icon from the key's study status
 * and key number, and sizes the cell from the grid's current height.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smarthome.infrared.NumericKeyActivity;

public class NumericKeyAdapter extends BaseAdapter {
    final NumericKeyActivity activity;

    public NumericKeyAdapter(NumericKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // size() is called on getKeyItems here before the null check below, so that list must be
        // non-null whenever getCount runs.
        Log.e("aa", "getCount size == " + NumericKeyActivity.getKeyItems(activity).size());
        if ((NumericKeyActivity.getKeyItems(activity) != null) && (NumericKeyActivity.getKeyItems(activity).size() > 0)) {
            return NumericKeyActivity.getKeyItems(activity).size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        if ((NumericKeyActivity.getKeyItems(activity) != null) && (NumericKeyActivity.getKeyItems(activity).size() > 0)) {
            return NumericKeyActivity.getKeyItems(activity).get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0, so the grid cannot tell items apart by id.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NumericKeyViewHolder holder;
        // A recycled view already carries its holder as its tag, so inflation and findViewById
        // happen only when a cell is first created.
        if (convertView == null)
        {
            holder = new NumericKeyViewHolder(this);
            convertView = View.inflate(activity, R.layout.grid_key, null);
            holder.img = ((ImageView)convertView.findViewById(R.id.img));
            convertView.setTag(holder);
        }
        else
        {
            holder = (NumericKeyViewHolder)convertView.getTag();
        }
        KeyInfo key = (KeyInfo) NumericKeyActivity.getKeyItems(activity).get(position);
        int resId = NumericKeyActivity.getKeyIcon(activity, key.getStudyStatus(), key.getKeyNum());
        holder.img.setImageResource(resId);
        // Example: a grid 800 px high gives cells 200 px high, and -1 is MATCH_PARENT width.
        // Before the grid is laid out its height is 0, so the cells get 0 height.
        int h = NumericKeyActivity.getGridView(activity).getHeight();
        // four rows fill the grid's height
        convertView.setLayoutParams(new AbsListView.LayoutParams(-1, h / 4));
        return convertView;
    }
}

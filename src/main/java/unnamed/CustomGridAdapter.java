/*
 * Supplies the cells of a CustomDragGridView, one KeyInfo per cell. Each cell shows an icon chosen
 * from the key's image type and study status, a label, and an edit check mark. swapItems exchanges
 * two entries after a drag, redraws, animates the target cell, clears the source cell's background
 * and hands the reordered list back to the grid view. The constructor keeps the caller's list
 * rather than a copy, so reordering is seen by both. Cell height is derived from the columnWidth
 * given at construction.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.infrared.CustomDragGridView;

import java.util.ArrayList;

public class CustomGridAdapter extends BaseAdapter {
    /**
     * Used only to size cells: each cell is (columnWidth - 100) / 6 pixels tall, so for example
     * 700 gives 100.
     */
    private int columnWidth = 0;
    private Context context;

    private ArrayList items;
    private CustomDragGridView gridView;

    public CustomGridAdapter(Context context, CustomDragGridView gridView, int columnWidth,
                             ArrayList items) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
        this.columnWidth = columnWidth;
    }

    /**
     * Returns the value later passed to setImageResource. Each imgInfo case has two values: the
     * first is used when studyState is 1, the second for any other state. imgInfo 7, or any value
     * outside 1..17, keeps the default assigned before the switch whatever the study state. For
     * example, imgInfo 3 with studyState 0 yields the second value of case 3.
     */
    private int getIconResource(int studyState, int imgInfo) {
        int iconResource = 2130838011;
        switch (imgInfo) {
            case 1:
                iconResource = 1 == studyState ? 2130838017
                        : 2130837876;
                break;
            case 2:
                iconResource = 1 == studyState ? 2130838008 : 2130837756;
                break;
            case 3:
                iconResource = 1 == studyState ? 2130838016 : 2130837779;
                break;
            case 4:
                iconResource = 1 == studyState ? 2130838015 : 2130837776;
                break;
            case 5:
                iconResource = 1 == studyState ? 2130838012 : 2130837767;
                break;
            case 6:
                iconResource = 1 == studyState ? 2130838009
                        : 2130837759;
                break;
            case 8:
                iconResource = 1 == studyState ? 2130838013 : 2130837770;
                break;
            case 9:
                iconResource = 1 == studyState ? 2130838014
                        : 2130837773;
                break;
            case 10:
                iconResource = 1 == studyState ? 2130838021
                        : 2130837791;
                break;
            case 11:
                iconResource = 1 == studyState ? 2130838010
                        : 2130837762;
                break;
            case 12:
                iconResource = 1 == studyState ? 2130838019
                        : 2130837785;
                break;
            case 13:
                iconResource = 1 == studyState ? 2130838020
                        : 2130837788;
                break;
            case 14:
                iconResource = 1 == studyState ? 2130838022
                        : 2130837794;
                break;
            case 15:
                iconResource = 1 == studyState ? 2130838023
                        : 2130837797;
                break;
            case 16:
                iconResource = 1 == studyState ? 2130838018
                        : 2130837782;
                break;
            case 17:
                iconResource = 1 == studyState ? 2130838024
                        : 2130837800;
                break;
        }
        return iconResource;
    }

    /**
     * Exchanges the entries at oldPosition and newPosition in place. Both objects are read first.
     * Each slot then gets the other's object by inserting it at the slot and removing the shifted
     * original one place further on, so the list size never changes. Example: for [A,B,C] with old
     * 0 and new 2, add(0,C) and remove(1) give [C,B,C], then add(2,A) and remove(3) give [C,B,A].
     */
    public void swapItems(int oldPosition, int newPosition) {
        Log.e("wxl", "" + oldPosition + "--" + newPosition);
        KeyInfo temp1 = (KeyInfo) getItem(newPosition);
        KeyInfo temp2 = (KeyInfo) getItem(oldPosition);

        items.add(oldPosition, temp1);
        items.remove(oldPosition + 1);
        items.add(newPosition, temp2);
        items.remove(newPosition + 1);

        // Tells the grid to rebind its cells from the reordered list.
        notifyDataSetChanged();

		/*
		APP 展开放大效果
		 */
        int firstVisible = gridView.getFirstVisiblePosition();
        if (newPosition != 0) {
            // The moved cell scales in from its centre over 400 ms, except at position 0.
            // Positions are offset by the first visible position; cells off screen are skipped.
            ScaleAnimation sa1 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            sa1.setDuration(400);
            View newChild = gridView.getChildAt(newPosition - firstVisible);
            if (newChild != null) {
                newChild.startAnimation(sa1);
            }
        }
        // getChildAt takes an index among the visible children, hence the shift by firstVisible.
        // Setting the background alpha to 0 hides the source cell's background.
        View oldChild = gridView.getChildAt(oldPosition - firstVisible);
        if (oldChild != null) {
            oldChild.getBackground().setAlpha(0);
        }

        // Gives the grid view the same order as the adapter after the swap.
        gridView.setItems(items);
    }

    @Override
    public int getCount() {
        Log.e("aa", "keys size == " + items.size());
        // A null list and an empty list both report zero cells.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An empty list yields null rather than throwing; a non-empty list still throws for an
        // out-of-range position.
        return (items != null && items.size() > 0) ? (KeyInfo) items.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an entry's id changes when swapItems moves it.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomGridHolder holder = null;
        // Only a new cell is inflated and searched for its three views; a recycled cell brings its
        // CustomGridHolder in the tag.
        if (convertView == null) {
            holder = new CustomGridHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_layout, null);
            holder.checkView = (ImageView) convertView.findViewById(R.id.ir_edit_select);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ir_key_iv);
            holder.labelView = (TextView) convertView.findViewById(R.id.ir_key_tv);
            convertView.setTag(holder);
        } else {
            holder = (CustomGridHolder) convertView.getTag();
        }

        KeyInfo mKeyInfo = (KeyInfo) items.get(position);
        int iconResource = getIconResource(mKeyInfo.getStudyStatus(), mKeyInfo.getImgInfo());
        holder.iconView.setImageResource(iconResource);
        holder.labelView.setText(mKeyInfo.getKeyName());
        // INVISIBLE rather than GONE, so a hidden key's icon and label still occupy their space in
        // the cell.
        if (!mKeyInfo.isUserState()) {
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.labelView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.VISIBLE);
            // isDefault 0 gives black text and 1 white. Any other value leaves whatever colour the
            // recycled cell last had.
            if (mKeyInfo.getIsDefault() == 0) {
                holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
            } else if (1 == mKeyInfo.getIsDefault()) {
                holder.labelView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        if (mKeyInfo.isEditState()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        // Study status 0 draws the icon pressed. Any other status clears that state, which also
        // resets a recycled cell.
        if (mKeyInfo.getStudyStatus() == 0) {
            holder.iconView.setPressed(true);
        } else {
            holder.iconView.setPressed(false);
        }
        // Set on every bind, so recycled cells get the same height as new ones.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, (columnWidth - 100) / 6);
        convertView.setLayoutParams(params);
        return convertView;
    }

}

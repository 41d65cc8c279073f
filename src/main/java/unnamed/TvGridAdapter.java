/*
 * Supplies the cells of a TvDragGridView, one KeyInfo per cell with icon, label and edit check
 * mark, and swaps two entries when a cell is dragged. It mirrors CustomGridAdapter in several
 * ways. Cell height comes from the grid's current height. Hidden keys use GONE. Study status only
 * picks the icon and never sets the pressed state. The constructor keeps the caller's list rather
 * than a copy, and swapItems hands it back to the grid after each reorder.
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

import com.smarthome.infrared.TvDragGridView;

import java.util.ArrayList;

public class TvGridAdapter extends BaseAdapter {
    private Context context;

    /**
     * The caller's list itself: swapItems reorders it in place.
     */
    private ArrayList items;

    private TvDragGridView gridView;
    public TvGridAdapter(Context context, TvDragGridView gridView, ArrayList items) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }
    /**
     * Returns the value later passed to setImageResource. For most imgInfo cases the first value
     * is used when studyState is 1 and the second otherwise. Case 5 has a single value whatever
     * the study state. imgInfo 7, or any value outside 1..17, keeps the default set before the
     * switch. For example, imgInfo 2 with studyState 1 yields the first value of case 2.
     */
    private int getIconResource(int studyState, int imgInfo) {

        int iconResource = 2130838011;
        switch (imgInfo) {
            case 1:
                iconResource = 1 == studyState ? 2130838017 : 2130837876;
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
                iconResource = 2130838012;
                break;

            case 6:
                iconResource = 1 == studyState ? 2130838009 : 2130837759;
                break;
            case 8:
                iconResource = 1 == studyState ? 2130838013 : 2130837770;
                break;
            case 9:
                iconResource = 1 == studyState ? 2130838014 : 2130837773;
                break;
            case 10:
                iconResource = 1 == studyState ? 2130838021 : 2130837791;
                break;
            case 11:
                iconResource = 1 == studyState ? 2130838010 : 2130837762;
                break;
            case 12:
                iconResource = 1 == studyState ? 2130838019 : 2130837785;
                break;
            case 13:
                iconResource = 1 == studyState ? 2130838020 : 2130837788;
                break;
            case 14:
                iconResource = 1 == studyState ? 2130838022 : 2130837794;
                break;
            case 15:
                iconResource = 1 == studyState ? 2130838023 : 2130837797;
                break;
            case 16:
                iconResource = 1 == studyState ? 2130838018 : 2130837782;
                break;
            case 17:
                iconResource = 1 == studyState ? 2130838024 : 2130837800;
                break;
        }
        return iconResource;
    }

    /**
     * The same in-place exchange as in CustomGridAdapter. For [A,B,C,D] with old 3 and new 1,
     * temp1 is B and temp2 is D. add(3,B) and remove(4) give [A,B,C,B], then add(1,D) and
     * remove(2) give [A,D,C,B]. The size never changes.
     */
    public void swapItems(int oldPosition,int newPosition) {
        Log.e("wxl", "" + oldPosition + "--" + newPosition);
        KeyInfo temp1 = (KeyInfo) getItem(newPosition);
        KeyInfo temp2 = (KeyInfo) getItem(oldPosition);

        items.add(oldPosition, temp1);
        items.remove(oldPosition + 1);
        items.add(newPosition, temp2);
        items.remove(newPosition + 1);

        notifyDataSetChanged();

		/*
		APP 展开放大效果
		 */
        if (newPosition!=0) {
            // The moved cell scales in from its centre over 400 ms. A move to position 0 gets no
            // animation. Positions are offset by the first visible position to give child indices.
            ScaleAnimation sa1=new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            sa1.setDuration(400);
            gridView.getChildAt(newPosition - gridView.getFirstVisiblePosition()).startAnimation(sa1);
        }
        // Hides the dragged-from cell's background by setting its alpha to 0; the position is
        // shifted to a visible-child index.
        gridView.getChildAt(oldPosition - gridView.getFirstVisiblePosition()).getBackground().setAlpha(0);

        gridView.setItems(items);
    }
    @Override
    public int getCount() {

        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only null is special-cased here, so an empty list throws for any position.
        return items != null ? (KeyInfo) items.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so an entry's id changes when it is swapped.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TvGridHolder holder = null;
        // Only a new cell is inflated and searched for its views; a recycled cell brings its
        // TvGridHolder in the tag.
        if (convertView == null) {
            holder = new TvGridHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_layout, null);
            holder.checkView = (ImageView) convertView.findViewById(R.id.ir_edit_select);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ir_key_iv);
            holder.labelView = (TextView) convertView.findViewById(R.id.ir_key_tv);
            convertView.setTag(holder);
        } else {
            holder = (TvGridHolder) convertView.getTag();
        }

        KeyInfo mKeyInfo = (KeyInfo) items.get(position);
        int iconResource = getIconResource(mKeyInfo.getStudyStatus(), mKeyInfo.getImgInfo());
        holder.iconView.setImageResource(iconResource);
        holder.labelView.setText(mKeyInfo.getKeyName());
        // GONE takes the hidden key's icon and label out of the cell's layout, while the cell
        // keeps its fixed height.
        if (!mKeyInfo.isUserState()) {
            holder.iconView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.VISIBLE);
            // isDefault 0 gives black text and 1 white. Other values keep the recycled cell's
            // previous colour.
            if (mKeyInfo.getIsDefault() == 0) {
                holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
            } else if (1 == mKeyInfo.getIsDefault()) {
                holder.labelView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // The check mark shows only for keys in edit state and takes no space otherwise.
        if (mKeyInfo.isEditState()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // The height is read on every bind. (height - 24) / 4 fits four rows, so a 424-pixel grid
        // gives 100-pixel cells.
        int height = gridView.getHeight();
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (height - 24)
                / 4);
        convertView.setLayoutParams(params);
        return convertView;
    }

}

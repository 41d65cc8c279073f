/*
 * Holds the image view of one numeric key cell; NumericKeyAdapter stores it as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;

class NumericKeyViewHolder
{
    ImageView img;
    final NumericKeyAdapter adapter;

    NumericKeyViewHolder(NumericKeyAdapter adapter) {
        this.adapter = adapter;
    }
}

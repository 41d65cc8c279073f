/*
 * Holds the icon and label views of one remoter cell; RemoterAdapter stores it as the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class RemoterViewHolder
{
    ImageView icon;
    TextView label;
    final RemoterAdapter adapter;

    RemoterViewHolder(RemoterAdapter adapter) {
        this.adapter = adapter;
    }
}

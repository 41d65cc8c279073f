/*
 * Caches the check mark, icon and label views of one TvGridAdapter cell, for reuse when the grid
 * recycles it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class TvGridHolder
{
    final TvGridAdapter adapter;

    ImageView checkView;
    ImageView iconView;
    TextView labelView;

    TvGridHolder(TvGridAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the check mark, icon and label views of one CustomGridAdapter cell, so a recycled cell is
 * refilled without searching it again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CustomGridHolder {
    final CustomGridAdapter adapter;

    ImageView checkView;
    ImageView iconView;
    TextView labelView;

    CustomGridHolder(CustomGridAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches a grid cell's icon, label and container views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuViewHolder {
	ImageView icon;
	TextView label;
	LinearLayout container;
}

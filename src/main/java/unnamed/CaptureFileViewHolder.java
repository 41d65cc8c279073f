package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's three views so findViewById runs once per row view.
 */
class CaptureFileViewHolder
{
    final CaptureFileAdapter adapter;

    ImageView iconView;

    TextView  nameView;

    TextView  sizeView;

    CaptureFileViewHolder(CaptureFileAdapter adapter)
    {
        this.adapter = adapter;
    }
}

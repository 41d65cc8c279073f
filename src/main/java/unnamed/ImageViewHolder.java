package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.view.ProgressWheel;

class ImageViewHolder {
    final ImageListAdapter2 adapter;
    ImageView thumbnail;
    ImageView selectedMark;
    TextView nameText;
    ProgressWheel progress;

    /**
     * Row views for one icon. The holder is kept as the row's tag for reuse.
     */
    ImageViewHolder(ImageListAdapter2 adapter){
        this.adapter = adapter;
    }
}

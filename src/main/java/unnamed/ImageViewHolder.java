/*
 * Holds the thumbnail, selection mark, name label and progress wheel of one room-icon cell, along
 * with its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.view.ProgressWheel;

class ImageViewHolder {
    final RoomIconAdapter adapter;
    ImageView thumbnail;
    ImageView selectedMark;
    TextView nameText;
    ProgressWheel progress;

    ImageViewHolder(RoomIconAdapter adapter){
        this.adapter = adapter;
    }
}

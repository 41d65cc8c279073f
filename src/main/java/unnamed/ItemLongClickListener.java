/*
 * Handles a long press on a room tab. When AppConfig.logLevel is 1, it marks the pressed view as
 * the selected tab and opens a rename/delete dialog wired to EditNameClickListener and
 * RoomDeleteClickListener for this room. Otherwise it shows the unauthorized toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.Toast;

import com.smarthome.main.MyHomeUpdateActivity;

public class ItemLongClickListener implements View.OnLongClickListener {
    final MyHomeUpdateActivity activity;
    private final Room item;

    public ItemLongClickListener(MyHomeUpdateActivity activity, Room item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if(AppConfig.logLevel == 1) {
            MyHomeUpdateActivity.setSelectedTab(this.activity, view);
            RenameDeleteDialog dialog = new RenameDeleteDialog(this.activity);
            dialog.show();
            // Both listeners receive the dialog; the rename listener dismisses it before opening
            // its editor.
            dialog.setRenameListener(new EditNameClickListener(this, dialog, this.item));
            dialog.setDeleteListener(new RoomDeleteClickListener(this, dialog, this.item));
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.unauthorized), 0).show();
        }

        // Returning true in either branch consumes the long press, so no normal click follows it.
        return true;
    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.smarthome.camera.CaptureFileActivity;

/**
 * Builds the swipe menu for each capture row. The order matters, because CaptureItemMenuListener
 * treats index 0 as rename and 1 as delete.
 */
public class CaptureMenuCreator implements MenuCreator
{
    final CaptureFileActivity activity;

    public CaptureMenuCreator(CaptureFileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu)
    {
        // create "rename" item
        SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
        openItem.setBackground(new ColorDrawable(Color.rgb(0xCF, 0xCE, 0xCE)));
        // Both items are 60 dp wide, converted to pixels for this screen.
        openItem.setWidth(CaptureFileActivity.dipToPx(activity, 60));
        openItem.setIcon(R.drawable.edit);
        menu.addMenuItem(openItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x42, 0x23)));
        deleteItem.setWidth(CaptureFileActivity.dipToPx(activity, 60));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}

package unnamed;

import android.util.Log;

import com.smarthome.camera.CaptureFileActivity;

import java.io.File;

/**
 * Handles swipe menu taps. index follows the order items were added in CaptureMenuCreator.
 */
public class CaptureItemMenuListener implements OnMenuItemClickListener
{
    final CaptureFileActivity activity;

    private final CaptureFileAdapter adapter;

    public CaptureItemMenuListener(CaptureFileActivity activity, CaptureFileAdapter adapter)
    {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index)
    {
        Log.e("aa", "position == " + position);
        // The file and position are taken now. The confirm listeners use them later, so the list
        // must not change while a dialog is open.
        File file = (File)adapter.getItem(position);
        switch (index)
        {
            case 0:
                // rename
                final EditTextDialog reNamedialog = new EditTextDialog(activity);
                reNamedialog.show();
                reNamedialog.setConfirmListener(new RenameClickListener(this, reNamedialog, file, position, adapter));

                break;
            case 1:
                final MessageDialog deletedialog = new MessageDialog(activity);
                deletedialog.show();
                deletedialog.setConfirmListener(new DeleteClickListener(this, file, deletedialog, position, adapter));
                break;
            default:
                break;
        }
    }
}

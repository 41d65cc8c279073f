package unnamed;

import com.smarthome.ytsmart.R;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.camera.CaptureFileActivity;

import java.io.File;

/**
 * Confirm button of the rename dialog. An empty name keeps the dialog open and shows an error.
 */
class RenameClickListener implements View.OnClickListener
{
    final CaptureItemMenuListener owner;
    private final EditTextDialog reNamedialog;
    private final File file;
    private final int position;
    private final CaptureFileAdapter adapter;

    RenameClickListener(CaptureItemMenuListener owner, EditTextDialog reNamedialog, File file, int position, CaptureFileAdapter adapter)
    {
        this.owner = owner;
        this.reNamedialog = reNamedialog;
        this.file = file;
        this.position = position;
        this.adapter = adapter;
    }

    public void onClick(View v)
    {

        String newName = reNamedialog.getInput();
        if (TextUtils.isEmpty(newName))
        {
            reNamedialog.showError(owner.activity.getResources().getString(R.string.select_item_error));
        }
        else
        {
            // The new name goes into the directory from CaptureFileActivity.getSnapshotDir() with
            // ".jpg" added. Input "a" gives that directory plus "/a.jpg".
            String newPath = CaptureFileActivity.getSnapshotDir() + File.separator + reNamedialog.getInput() + ".jpg";
            Log.e("aa", "重命名路径path == " + newPath);
            File newFile = new File(newPath);
            if (!file.renameTo(newFile))
            {
                reNamedialog.showError(owner.activity.getResources().getString(R.string.operate_failure));
                return;
            }
            reNamedialog.dismiss();
            reNamedialog.clearError();
            // The list entry is replaced at the same position, so the row keeps its place.
            CaptureFileActivity.getCaptureFiles(owner.activity).set(position, newFile);

            adapter.notifyDataSetChanged();
        }
    }
}

package unnamed;

import android.util.Log;
import android.view.View;

import com.smarthome.camera.CaptureFileActivity;

import java.io.File;

/**
 * Confirm button of the delete dialog. position must still index this file in the activity's list.
 */
class DeleteClickListener implements View.OnClickListener
{
    final CaptureItemMenuListener owner;
    private final File file;
    private final MessageDialog deletedialog;
    private final int position;
    private final CaptureFileAdapter adapter;

    DeleteClickListener(CaptureItemMenuListener owner, File file, MessageDialog deletedialog, int position, CaptureFileAdapter adapter)
    {
        this.owner = owner;
        this.file = file;
        this.deletedialog = deletedialog;
        this.position = position;
        this.adapter = adapter;
    }

    public void onClick(View v)
    {
        if (null != file)
        {
            deletedialog.dismiss();
            boolean isSucc = file.delete();
            Log.e(CaptureFileActivity.getTag(), "删除是否成功 isSucc == " + isSucc);
            // The row is removed only when the file was really deleted. Otherwise the row stays,
            // though the dialog is already closed.
            if (isSucc)
            {
                CaptureFileActivity.getCaptureFiles(owner.activity).remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

package unnamed;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

/**
 * Only closes the dialog; which is ignored.
 */
public class RecycleMenuDismissListener implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public RecycleMenuDismissListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}

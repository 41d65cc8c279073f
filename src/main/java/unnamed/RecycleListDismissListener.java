package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Button listener that closes its dialog and does nothing else.
 */
public class RecycleListDismissListener implements DialogInterface.OnClickListener {
    final MyHomeUpdateActivity activity;

    public RecycleListDismissListener(MyHomeUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

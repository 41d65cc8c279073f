package unnamed;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

/**
 * Closes the "no gateway" prompt.
 */
public class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public DialogCancelListener2(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

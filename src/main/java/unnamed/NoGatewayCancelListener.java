package unnamed;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

/**
 * Closes the "no gateway" prompt.
 */
public class NoGatewayCancelListener implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public NoGatewayCancelListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

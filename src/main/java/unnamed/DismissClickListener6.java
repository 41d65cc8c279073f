package unnamed;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

/**
 * Only closes the dialog; which is ignored.
 */
public class DismissClickListener6 implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public DismissClickListener6(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}

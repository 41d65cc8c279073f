/*
 * A dialog button listener tied to a GatewayActivity that dismisses the dialog on click and does
 * nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.smarthome.main.GatewayActivity;

public class CloseClickListener implements DialogInterface.OnClickListener {
    final GatewayActivity activity;
    public CloseClickListener(GatewayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

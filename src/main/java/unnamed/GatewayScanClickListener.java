package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.GatewayActivity;
import com.smarthome.scan.CaptureActivity;

/**
 * Opens the QR scanner and waits for its result.
 */
public class GatewayScanClickListener implements DialogInterface.OnClickListener {
    final GatewayActivity activity;
    public GatewayScanClickListener (GatewayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick( DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // Request code 1 must match the code the activity checks in onActivityResult.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}

/*
 * Opens CaptureActivity from ControlActivity when the dialog button is pressed, sliding the new
 * screen in from the right.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.infrared.ControlActivity;
import com.smarthome.scan.CaptureActivity;

public class ScanClickListener implements DialogInterface.OnClickListener
{
    final ControlActivity activity;

    public ScanClickListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // Request code 2 must match the code checked where ControlActivity reads the activity
        // result.
        activity.startActivityForResult(intent, 2);
        // overridePendingTransition only applies when called right after starting the activity.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}

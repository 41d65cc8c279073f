/*
 * Confirms ControlActivity's device-id dialog. An empty entry keeps the dialog open with an
 * input_dev_id error. Otherwise the dialog closes. An id of exactly eight characters that passes
 * TimingUtil.isHexString shows progress and sends getDevType for the selected index, with the
 * reply going to the activity's statusHandler. Any other non-empty id shows the idFormatError
 * toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.infrared.ControlActivity;

public class DevIdConfirmListener implements DialogInterface.OnClickListener
{
    final ControlActivity activity;

    public DevIdConfirmListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String devId = ControlActivity.getIrDialog(activity).getText();
        Log.e("aa", "devId --- > " + devId);
        // The dialog is dismissed and its error cleared before the format check, so a badly
        // formatted id also closes the dialog and only the toast reports it.
        if (!TextUtils.isEmpty(devId)) {
            dialog.dismiss();
            ControlActivity.getIrDialog(activity).clearError();
            final int length = devId.length();
            // Both tests must pass. For example, a seven-character id fails the length test even
            // if all its characters are hex.
            if (TimingUtil.isHexString(devId) && length == 8) {
                ControlActivity.showProgress(activity);
                GwApiClient.getInstance(activity).getDevType(ControlActivity.getSelectedIndex(activity), devId, activity.statusHandler);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.idFormatError),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            ControlActivity.getIrDialog(activity).showError(activity.getResources().getString(R.string.input_dev_id));
        }
    }
}

/*
 * Handles a long press on a row of ControlActivity's device list. When AppConfig.logLevel equals
 * 1, it reads the device id and name at the pressed position from ControlActivity.getKeys. It then
 * opens a RenameDeleteDialog wired with a rename listener and a delete listener. For any other log
 * level it shows the unauthorized string as a toast instead.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.ControlActivity;

public class ControlItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ControlActivity activity;

    public ControlItemLongClickListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, final int position, long id) {
        if (AppConfig.logLevel == 1) {
            final String deviceId = ((DeviceInfo) ControlActivity.getKeys(activity).get(position)).getDevId();
            final String deviceName = ((DeviceInfo) ControlActivity.getKeys(activity).get(position)).getDevName();

            // The dialog is shown first and its listeners attached after. Both listeners receive
            // this object, the id, and either the name or the position.
            RenameDeleteDialog mDialog = new RenameDeleteDialog(activity);
            mDialog.show();
            mDialog.setRenameListener(new ControllerRenameClickListener(this, mDialog, deviceName, deviceId));
            mDialog.setDeleteListener(new ControllerDeleteClickListener(this, mDialog, deviceId, position));
        } else {
            ControlActivity.showToast(activity, activity.getResources().getString(R.string.unauthorized));
        }
        // Returning true in both branches consumes the long press, so no ordinary item click
        // follows it.
        return true;
    }
}

/*
 * Confirms the rename dialog opened from a controller's long-press menu. An empty name keeps the
 * dialog open with the reName error. Any other name shows progress and sends renameNoChannelDev
 * for devId. A ControllerRenameResultHandler receives the reply together with the dialog, the id
 * and the new name.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.infrared.ControlActivity;

class RenameConfirmListener implements View.OnClickListener
{
    final ControllerRenameClickListener outer;

    private final EditTextDialog dialog;
    private final String devId;

    RenameConfirmListener(ControllerRenameClickListener outer, EditTextDialog dialog, String devId) {
        this.outer = outer;
        this.dialog = dialog;
        this.devId = devId;
    }

    @Override
    public void onClick(View view) {
        String editName = dialog.getInput();
        Log.e(ControlActivity.initFields(), "重命名" + "  editName == " + editName);
        if (TextUtils.isEmpty(editName)) {
            dialog.showError(outer.outer.activity.getResources().getString(R.string.reName));
        } else {
            ControlActivity.showProgress(outer.outer.activity);
            // The result handler runs on the main looper, so its handling happens on the UI thread
            // where the dialog and list views can be touched.
            DeviceApi.getInstance(outer.outer.activity).renameNoChannelDev(devId, editName,
                    new ControllerRenameResultHandler(this, Looper.getMainLooper(), dialog, devId, editName));
        }
    }
}

package unnamed;

import android.os.Looper;
import android.view.View;

import com.smarthome.infrared.ControlActivity;

class ControllerDeleteConfirmListener implements View.OnClickListener
{
    final ControllerDeleteClickListener outer;

    private final MessageDialog dialog;
    private final String devId;
    private final int position;

    ControllerDeleteConfirmListener(ControllerDeleteClickListener outer, MessageDialog dialog, String devId, int position) {
        this.outer = outer;
        this.dialog = dialog;
        this.devId = devId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Progress stays visible until the delete result arrives on the main looper. The result
        // handler hides it whatever the outcome.
        ControlActivity.showProgress(outer.outer.activity);

        DeviceApi.getInstance(outer.outer.activity).delNoChannelDev(devId,
                new ControllerDeleteResultHandler(this, Looper.getMainLooper(), dialog, position));
    }
}

/*
 * Negative button of the non-device entry dialog. It shows loading and requests the device recycle
 * list, and a RecycleBinLoadHandler on the main looper handles the reply. The dialog is dismissed
 * after the request is sent.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Looper;

import com.smarthome.main.MyHomeUpdateActivity;

class RecycleBinClickListener implements DialogInterface.OnClickListener {
    final RoomDeviceItemClickListener outer;

    RecycleBinClickListener(RoomDeviceItemClickListener roomDeviceItemClickListener) {
        this.outer = roomDeviceItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyHomeUpdateActivity.callShowLoading(outer.activity);
        GatewayApi.getInstance(outer.activity).getDevRecycleList(new RecycleBinLoadHandler(this, Looper.getMainLooper()));

        dialog.dismiss();
    }
}

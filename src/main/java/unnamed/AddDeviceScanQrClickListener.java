package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.scan.CaptureActivity;

class AddDeviceScanQrClickListener implements DialogInterface.OnClickListener {
    final AddDeviceChoiceClickListener parent;

    AddDeviceScanQrClickListener(AddDeviceChoiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //开始扫描界面
        Intent scanActivity = new Intent(parent.outer.activity, CaptureActivity.class);
        // The result comes back to the activity tagged with request code 2; keep this code in step
        // with its result handling.
        parent.outer.activity.startActivityForResult(scanActivity, 2);
        parent.outer.activity.overridePendingTransition(R.anim.bottom_push_in,
                R.anim.bottom_push_out);

    }
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;

import com.smarthome.view.MyHomeActivity;

public class RecycleBinDeleteClickListener implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public RecycleBinDeleteClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -1 is the positive-button value, not a list index, so it means no item was picked. The
        // picker stays open.
        if (-1 == which) {
            ToastUtil.show2(activity.getApplicationContext(), "请选择回收站设备", 0);
        } else {
            dialogInterface.dismiss();
            MessageDialog msgDialog = new MessageDialog(activity);
            msgDialog.show();
            msgDialog.setMessage(activity.getResources().getString(R.string.strings_recycle_delete));
            // which is passed on as the index into the menu dialog's items.
            msgDialog.setConfirmListener(new RecycleDeviceConfirmListener(this, msgDialog, which));
        }
    }
}

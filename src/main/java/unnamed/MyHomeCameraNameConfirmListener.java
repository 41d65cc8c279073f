package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.view.MyHomeActivity;

class MyHomeCameraNameConfirmListener implements DialogInterface.OnClickListener {
    final MyHomeDevIdConfirmListener outer;
    private final DeviceNameDialogBuilder dialog;
    private final String devId;
    private final int position;

    MyHomeCameraNameConfirmListener(MyHomeDevIdConfirmListener outer, DeviceNameDialogBuilder dialog,
            String devId, int position) {
        this.outer = outer;
        this.dialog = dialog;
        this.devId = devId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        String[] names = dialog.getDeviceNames();
        // Any empty name aborts with a toast and leaves the dialog open so the user can correct
        // it.
        if (names != null && names.length > 0) {
            // 避免空的重命名
            for (int i = 0; i < names.length; i++) {
                String newName = names[i];
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.show2(outer.outer.outer.activity, "设备名不为空", Toast.LENGTH_SHORT);
                    return;
                }
            }
        }
        String devName = "";
        // Only the last entered name is sent; earlier fields serve only the empty check above.
        for (String string : names) {
        	devName = string;
		}
        MyHomeActivity.triggerShowProgress(outer.outer.outer.activity);
        MyHomeActivity.getRefreshLayout(outer.outer.outer.activity).setRefreshing(true);
        // Type 2 matches the value RenameSaveClickListener passes to renameCamera.
        GwApiClient.getInstance(outer.outer.outer.activity).addCamera(devId, 2, devName, position,
                outer.outer.outer.activity.statusHandler);

        arg0.dismiss();
    }
}

/*
 * Dialog button handler that only dismisses the dialog passed to it, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 对话框_隐藏按钮监听
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final DeviceTypeHandler owner;

    DialogDismissListener(DeviceTypeHandler parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

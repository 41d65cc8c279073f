package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class ControllerDeleteClickListener implements View.OnClickListener
{
    final ControlItemLongClickListener outer;

    private final RenameDeleteDialog dialog;
    private final String devId;
    private final int position;

    ControllerDeleteClickListener(ControlItemLongClickListener outer, RenameDeleteDialog dialog, String devId, int position) {
        this.outer = outer;
        this.dialog = dialog;
        this.devId = devId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Replaces the choice dialog with a confirmation message. The device id and the list
        // position captured at long-press time are passed through unchanged.
        dialog.dismiss();
        MessageDialog mMsgDialog = new MessageDialog(outer.activity);
        mMsgDialog.show();
        mMsgDialog.setMessage(outer.activity.getResources().getString(R.string.delControl));
        mMsgDialog.setConfirmListener(new ControllerDeleteConfirmListener(this, mMsgDialog, devId, position));
    }
}

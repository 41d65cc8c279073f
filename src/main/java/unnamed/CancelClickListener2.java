package unnamed;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final DeviceItemClickListener2 outer;

    CancelClickListener2(DeviceItemClickListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Brings the activity menu back before the dialog closes.
        outer.activity.showMenu();
        dialogInterface.dismiss();
    }

}

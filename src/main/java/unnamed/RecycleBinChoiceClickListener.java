package unnamed;

import android.content.DialogInterface;

class RecycleBinChoiceClickListener implements DialogInterface.OnClickListener {
    final MyHomeDeviceItemClickListener outer;

    RecycleBinChoiceClickListener(MyHomeDeviceItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Brings the activity menu back before the dialog closes.
        outer.activity.showMenu();
        dialogInterface.dismiss();
    }

}

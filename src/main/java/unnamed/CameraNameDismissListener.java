package unnamed;

import android.content.DialogInterface;

class CameraNameDismissListener implements DialogInterface.OnClickListener {
    final MyHomeDevIdConfirmListener outer;

    CameraNameDismissListener(MyHomeDevIdConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Cancel only closes the naming dialog; the typed devId is discarded.
        arg0.dismiss();
    }
}

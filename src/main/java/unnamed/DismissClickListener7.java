package unnamed;

import android.content.DialogInterface;

class DismissClickListener7 implements DialogInterface.OnClickListener {
    final DevIdConfirmListener2 outer;

    DismissClickListener7(DevIdConfirmListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Cancel only closes the naming dialog; the typed devId is discarded.
        arg0.dismiss();
    }
}

package unnamed;

import android.view.View;

/**
 * Only dismisses the dialog; the option listeners have already saved each choice.
 */
class DismissClickListener8 implements View.OnClickListener {
    final QualityDialogBuilder builder;
    private final ThemedDialog4 dialog;

    DismissClickListener8(QualityDialogBuilder qdb, ThemedDialog4 dialog) {
        this.builder = qdb;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

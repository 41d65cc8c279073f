package unnamed;

import android.view.View;

/**
 * Only dismisses the dialog; the option listeners have already saved each choice.
 */
class QualityDialogDismissListener implements View.OnClickListener {
    final QualityDialogBuilder builder;
    private final VideoSettingsDialog dialog;

    QualityDialogDismissListener(QualityDialogBuilder qdb, VideoSettingsDialog dialog) {
        this.builder = qdb;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

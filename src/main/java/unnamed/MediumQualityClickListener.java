package unnamed;

import android.view.View;

/**
 * Selects the second mode button, saves 4 under SETTWO and reports 6 to the listener.
 */
class MediumQualityClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    MediumQualityClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.modeSetting = 4;
        builder.mode2Button.setSelected(false);
        builder.mode3Button.setSelected(true);
        builder.mode4Button.setSelected(false);

        builder.selectionListener.onSelected(6);
        PrefsUtil.putInt(builder.context, "SETTWO", builder.modeSetting);

    }
}

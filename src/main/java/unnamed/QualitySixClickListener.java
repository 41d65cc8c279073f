/*
 * Click handler for quality3Button: it stores quality 6, leaves only that button selected, and
 * reports code 2 to the selection listener. It then saves the field's value 6 under SETONE, so the
 * stored and reported numbers differ.
 */
package unnamed;

import android.view.View;

class QualitySixClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    QualitySixClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.qualitySetting = 6;
        builder.quality1Button.setSelected(false);
        builder.quality4Button.setSelected(false);
        builder.quality3Button.setSelected(true);
        builder.quality2Button.setSelected(false);
        builder.selectionListener.onSelected(2);

        PrefsUtil.putInt(builder.context, "SETONE", builder.qualitySetting);

    }
}

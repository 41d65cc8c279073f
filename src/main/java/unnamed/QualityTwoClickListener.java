/*
 * Click handler for quality2Button: it stores quality 2, leaves only that button selected, and
 * reports code 3 to the selection listener. It then saves the field's value 2 under SETONE, so the
 * stored and reported numbers differ.
 */
package unnamed;

import android.view.View;

class QualityTwoClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    QualityTwoClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.qualitySetting = 2;
        builder.quality1Button.setSelected(false);
        builder.quality4Button.setSelected(false);
        builder.quality3Button.setSelected(false);
        builder.quality2Button.setSelected(true);
        builder.selectionListener.onSelected(3);
        PrefsUtil.putInt(builder.context, "SETONE", builder.qualitySetting);
    }
}

/*
 * Click handler for quality4Button: it stores quality 7, leaves only that button selected, and
 * reports code 4 to the selection listener. It then saves the field's value 7 under SETONE, so the
 * stored and reported numbers differ.
 */
package unnamed;

import android.view.View;

class QualitySevenClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    QualitySevenClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.qualitySetting = 7;
        builder.quality1Button.setSelected(false);
        builder.quality4Button.setSelected(true);
        builder.quality3Button.setSelected(false);
        builder.quality2Button.setSelected(false);
        builder.selectionListener.onSelected(4);
        PrefsUtil.putInt(builder.context, "SETONE", builder.qualitySetting);

    }
}

/*
 * Click handler for quality1Button: it stores quality 1, leaves only that button selected among
 * the four quality buttons, reports code 1, and writes 1 to SETONE, the same value as the field.
 */
package unnamed;

import android.view.View;

// 画质
class QualityOneClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    QualityOneClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.qualitySetting = 1;
        builder.quality1Button.setSelected(true);
        builder.quality4Button.setSelected(false);
        builder.quality3Button.setSelected(false);
        builder.quality2Button.setSelected(false);
        builder.selectionListener.onSelected(1);
        PrefsUtil.putInt(builder.context, "SETONE", 1);
    }
}

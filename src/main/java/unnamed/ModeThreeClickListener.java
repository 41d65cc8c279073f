/*
 * Click handler for mode2Button: it stores mode 3 in the shared builder, leaves only that button
 * selected, reports code 5 to the selection listener, and saves the mode under SETTWO.
 */
package unnamed;

import android.view.View;

// 模式
class ModeThreeClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    ModeThreeClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.modeSetting = 3;
        builder.mode2Button.setSelected(true);
        builder.mode3Button.setSelected(false);
        builder.mode4Button.setSelected(false);
        builder.selectionListener.onSelected(5);
        PrefsUtil.putInt(builder.context, "SETTWO", builder.modeSetting);

    }
}

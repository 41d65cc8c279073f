/*
 * Click handler for mode4Button: it stores mode 5 in the shared builder, leaves only that button
 * selected, reports code 7 to the selection listener, and saves the mode under SETTWO.
 */
package unnamed;

import android.view.View;

class ModeFiveClickListener implements View.OnClickListener {
    final QualityDialogBuilder builder;

    ModeFiveClickListener(QualityDialogBuilder qdb) {
        this.builder = qdb;
    }

    @Override
    public void onClick(View v) {
        builder.modeSetting = 5;
        builder.mode2Button.setSelected(false);
        builder.mode3Button.setSelected(false);
        builder.mode4Button.setSelected(true);
        builder.selectionListener.onSelected(7);
        PrefsUtil.putInt(builder.context, "SETTWO", builder.modeSetting);

    }
}

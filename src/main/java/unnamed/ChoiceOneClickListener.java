/*
 * Forwards a click on the dialog's first button as onChoice(1), so the dialog's listener must
 * already be set.
 */
package unnamed;

import android.view.View;

class ChoiceOneClickListener implements View.OnClickListener {
    final ThreeChoiceDialog outer;

    ChoiceOneClickListener(ThreeChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.listener.onChoice(1);
    }
}

/*
 * Forwards a click on the dialog's second button as onChoice(2), so the dialog's listener must
 * already be set.
 */
package unnamed;

import android.view.View;

class ChoiceTwoClickListener implements View.OnClickListener {
    final ThreeChoiceDialog outer;

    ChoiceTwoClickListener(ThreeChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.listener.onChoice(2);
    }
}

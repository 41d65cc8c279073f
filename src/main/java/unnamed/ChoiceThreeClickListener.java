/*
 * Forwards a click on the dialog's third button as onChoice(3), so the dialog's listener must
 * already be set.
 */
package unnamed;

import android.view.View;

class ChoiceThreeClickListener implements View.OnClickListener {
    final ThreeChoiceDialog outer;

    ChoiceThreeClickListener(ThreeChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.listener.onChoice(3);
    }
}

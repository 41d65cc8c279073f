/*
 * Forwards a click on the attached view to the owner's negativeListener, and passes the
 * LoadingDialog and the constant 2 to it.
 */
package unnamed;

import android.view.View;

class ThirdOptionClickListener implements View.OnClickListener {
	final LoadingDialogBuilder owner;
	private final LoadingDialog dialog;

	ThirdOptionClickListener(LoadingDialogBuilder owner, LoadingDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.owner.negativeListener.onClick(this.dialog, 2);
	}
}

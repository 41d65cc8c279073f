package unnamed;

import android.view.View;

/**
 * Closes the grid dialog when the close button is clicked.
 */
class DismissClickListener implements View.OnClickListener {
	final GridMenuDialog dialog;

	DismissClickListener(GridMenuDialog paramGridMenuDialog) {
		this.dialog = paramGridMenuDialog;
	}

	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}

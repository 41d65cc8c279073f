/*
 * Closes the GridMenuDialog it was built with whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final GridMenuDialog dialog;

	DismissClickListener(GridMenuDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
	}
}

/*
 * Click handler that first clears the given EditTextDialog's error state and then dismisses it.
 */
package unnamed;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener
{
	final EditTextDialog dialog;

	ConfirmDismissListener(EditTextDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.clearError();
		dialog.dismiss();
	}
}

/*
 * Click handler that only dismisses the MessageDialog it was given; MessageDialog uses it for its
 * cancel button.
 */
package unnamed;

import android.view.View;

class MessageDismissListener implements View.OnClickListener
{
	final MessageDialog dialog;

	MessageDismissListener(MessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{

		dialog.dismiss();
	}
}

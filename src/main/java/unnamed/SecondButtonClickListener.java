/*
 * Click handler bound to a DeviceNameDialogBuilder: if its negative listener is set at click time,
 * it is called with the PlainDialog and which = 1.
 */
package unnamed;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
	final DeviceNameDialogBuilder owner;
	private final PlainDialog dialog;
	
	SecondButtonClickListener(DeviceNameDialogBuilder owner, PlainDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.negativeListener != null) {
			owner.negativeListener.onClick(dialog, 1);
		}
	}	
}

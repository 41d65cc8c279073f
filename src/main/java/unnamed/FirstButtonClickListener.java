/*
 * Click handler bound to a DeviceNameDialogBuilder: if its positive listener is set at click time,
 * it is called with the PlainDialog and which = 0.
 */
package unnamed;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
	final DeviceNameDialogBuilder owner;
	private final PlainDialog dialog;
	
	FirstButtonClickListener(DeviceNameDialogBuilder owner, PlainDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.positiveListener != null) {
			owner.positiveListener.onClick(dialog, 0);
		}
	}
}

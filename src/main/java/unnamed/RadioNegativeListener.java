/*
 * Calls the builder's negative listener with the shared static dialog and which = 1; that listener
 * must be set before the click.
 */
package unnamed;

import android.view.View;

//RadioDialogBuilder内部监听类
class RadioNegativeListener implements View.OnClickListener {
	final RadioDialogBuilder owner;	
	
	RadioNegativeListener(RadioDialogBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.negativeListener.onClick(RadioDialogBuilder.dialog, 1);	
	}
}

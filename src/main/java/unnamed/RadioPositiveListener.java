/*
 * Calls the builder's positive listener with the shared static dialog and which = 0; that listener
 * must be set before the click.
 */
package unnamed;

import android.view.View;

//RadioDialogBuilder内部监听类
class RadioPositiveListener implements View.OnClickListener {
	final RadioDialogBuilder owner;
	
	RadioPositiveListener(RadioDialogBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.positiveListener.onClick(RadioDialogBuilder.dialog, 0);	
	}
}

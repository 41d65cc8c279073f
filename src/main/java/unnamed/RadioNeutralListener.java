/*
 * Calls the builder's neutral listener with the shared static dialog and which = 2; that listener
 * must be set before the click.
 */
package unnamed;

import android.view.View;

//RadioDialogBuilder内部监听类
class RadioNeutralListener implements View.OnClickListener {
	final RadioDialogBuilder owner;
	
	RadioNeutralListener(RadioDialogBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.neutralListener.onClick(RadioDialogBuilder.dialog, 2);	
	}
}

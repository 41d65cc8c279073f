package unnamed;

import android.view.View;

/**
 * Forwards the click to the builder's negativeListener with which = 2. That listener must be set
 * before a click.
 */
class ThirdOptionClickListener implements View.OnClickListener {
	final LoadingDialogBuilder owner;
	private final LoadingDialog dialog;

	ThirdOptionClickListener(LoadingDialogBuilder paramLoadingDialogBuilder, LoadingDialog paramLoadingDialog) {
		this.owner = paramLoadingDialogBuilder;
		this.dialog = paramLoadingDialog;
	}

	public void onClick(View paramView) {
		this.owner.negativeListener.onClick(this.dialog, 2);
	}
}

/*
 * Dialog subclass used by LoadingDialogBuilder; it also has a static GroupListAdapter slot shared
 * by every instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    static GroupListAdapter presenter;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}
}

/*
 * Plain Dialog subclass that InputDialogBuilder creates with a theme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class InputDialog extends Dialog {
	public InputDialog(Context context, int theme) {
		super(context, theme);
	}
}

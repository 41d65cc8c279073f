/*
 * Plain Dialog subclass that RadioDialogBuilder creates with a theme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class SelectionDialog extends Dialog {
	public SelectionDialog(Context context, int theme) {
		super(context, theme);
	}
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog that only passes the theme resource to the superclass.
 */
public class ModeSelectorDialog extends Dialog {
	public ModeSelectorDialog(Context context, int resid) {
		super(context, resid);
	}
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog that only passes the theme resource to the superclass.
 */
public class ConfirmDialog2 extends Dialog {

	public ConfirmDialog2(Context context, int theme) {
		super(context, theme);
	}
}

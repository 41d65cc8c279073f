package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog that only passes the theme resource to the superclass.
 */
public class InputDialog2 extends Dialog {
	public InputDialog2(Context context, int theme) {
		super(context, theme);
	}
}

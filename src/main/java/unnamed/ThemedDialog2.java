package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog that only passes the theme resource to the superclass.
 */
public class ThemedDialog2 extends Dialog {
	public ThemedDialog2(Context context, int resid) {
		super(context, resid);
	}
}

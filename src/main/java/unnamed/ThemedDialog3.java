package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog built with an explicit theme resource; adds nothing else.
 */
public class ThemedDialog3 extends Dialog {

	public ThemedDialog3(Context context, int theme) {

		super(context, theme);

	}
}

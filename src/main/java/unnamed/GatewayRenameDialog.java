package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog that only passes the theme resource to the superclass.
 */
public class GatewayRenameDialog extends Dialog {
	public GatewayRenameDialog(Context context, int theme) {
		super(context, theme);
	}
}

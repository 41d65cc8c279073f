/*
 * Plain Dialog subclass that DeviceDialogBuilder creates with a theme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class DeviceInfoDialog extends Dialog {
	public DeviceInfoDialog(Context context, int theme) {
		super(context, theme);
	}
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog built with an explicit theme resource; adds nothing else.
 */
public class VoiceModeDialog extends Dialog {

	public VoiceModeDialog(Context context, int theme) {

		super(context, theme);

	}
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Only forwards the context and theme resource to the base Dialog.
 */
public class VideoSettingsDialog extends Dialog {

    public VideoSettingsDialog(final Context context, final int theme) {
        super(context, theme);
    }

}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Only forwards the context and theme resource to the base Dialog.
 */
public class ThemedDialog4 extends Dialog {

    public ThemedDialog4(final Context context, final int theme) {
        super(context, theme);
    }

}

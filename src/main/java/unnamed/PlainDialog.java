package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Themed dialog with no content of its own. The caller supplies the layout.
 */
public class PlainDialog extends Dialog
{

    public PlainDialog(Context context, int theme)
    {
        super(context, theme);
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Themed dialog with no content of its own. SpinnerDialogBuilder fills it.
 */
public class SpinnerDialog extends Dialog
{

    public SpinnerDialog(Context context, int theme)
    {
        super(context, theme);
    }
}

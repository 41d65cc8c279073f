package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Themed dialog with no content of its own. EditDialogBuilder fills it.
 */
public class EditDialog extends Dialog
{

    public EditDialog(Context context, int theme)
    {
        super(context, theme);
    }
}

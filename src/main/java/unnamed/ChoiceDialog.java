/*
 * Dialog subclass with no behavior of its own; it only hands the context and theme to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ChoiceDialog extends Dialog
{

	public ChoiceDialog(Context context, int theme)
	{
		super(context, theme);
	}

	
}

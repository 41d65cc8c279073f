/*
 * Dialog that only shows one fixed layout in the Dialog style; it has no buttons or setters to
 * drive it.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;

public class SimpleDialog extends Dialog
{

	public SimpleDialog(Context context)
	{
		super(context, R.style.Dialog);
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysf_dialog_progress_big);
	}

}

/*
 * Builds a two-button dialog from an inflated layout. The setters store the callbacks, and
 * create() connects the confirm and cancel buttons to listener objects. Those listeners read the
 * callbacks back from this builder when a button is clicked, not when create() runs.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChoiceDialogBuilder
{
	/**
	 * Read by the click listeners at click time, so a callback set after create() still takes
	 * effect for dialogs already built.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener neutralListener;

	private Context context;

	public ChoiceDialogBuilder(Context context)
	{
		this.context = context;
	}

	public ChoiceDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ChoiceDialog dialog = new ChoiceDialog(context, R.style.CustomDialog);
		View layout = inflater.inflate(R.layout.ysf_choice_layout, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		layout.findViewById(R.id.confirm).setOnClickListener(new ChoicePositiveListener(this, dialog));
		layout.findViewById(R.id.cancel).setOnClickListener(new ChoiceNeutralListener(this, dialog));

		dialog.setContentView(layout);
		return dialog;
	}

	public ChoiceDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener)
	{
		positiveListener = listener;
		return this;
	}

	public ChoiceDialogBuilder setNeutralListener(DialogInterface.OnClickListener listener)
	{
		neutralListener = listener;
		return this;
	}
}

/*
 * Builds a themed three-button confirmation dialog from a layout and sends each button press to an
 * optional DialogInterface listener. The set* methods store the listeners in package fields.
 * create() attaches one View listener per button, and that listener reads the field from this
 * builder when the button is clicked, so a listener set after create() still takes effect.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConfirmDialogBuilder {
	private Context context;
	/**
	 * Package-visible so the Confirm*Listener classes can read them at click time; a null field
	 * makes that button do nothing.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;	
	DialogInterface.OnClickListener neutralListener;
	
	public ConfirmDialogBuilder(Context context) {
		this.context = context;
	}
	
	public ConfirmDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call builds a new dialog and layout, and the builder keeps no reference to either.
		ConfirmDialog dialog = new ConfirmDialog(context, R.style.dim_dialog_style);
		View layout = inflater.inflate(R.layout.confirm_dialog_layout, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// one_button reports BUTTON_POSITIVE, two_button reports BUTTON_NEGATIVE and three_button
		// reports BUTTON_NEUTRAL.
		layout.findViewById(R.id.one_button).setOnClickListener(new ConfirmPositiveListener(this, dialog));
		layout.findViewById(R.id.two_button).setOnClickListener(new ConfirmNegativeListener(this, dialog));
		layout.findViewById(R.id.three_button).setOnClickListener(new ConfirmNeutralListener(this, dialog));
		
		dialog.setContentView(layout);		
		return dialog;
	}
	
	public ConfirmDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}
		
	public ConfirmDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		return this;
	}
	
	public ConfirmDialogBuilder setNeutralListener(DialogInterface.OnClickListener listener) {
		neutralListener = listener;
		return this;
	}
}

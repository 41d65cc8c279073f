/*
 * Builds a single-field text entry dialog whose confirm and cancel buttons forward to
 * DialogInterface listeners stored on the builder. create() keeps the inflated EditText, so
 * getInputText() reads from the latest dialog and must be called after create().
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class InputDialogBuilder {
	private Context context;
	private EditText inputEdit;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	
	public InputDialogBuilder(Context context) {
		this.context = context;
	}
	
	public InputDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}
	
	public InputDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		return this;
	}
	
	/**
	 * Returns the text even when it is empty. Empty text only triggers a failure toast, so the
	 * caller still has to check for "" before using the value.
	 */
	public String getInputText() {
		String name = inputEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showAlways(context, "房间名不为空", R.drawable.fail);
		}
		return name;
	}
	
	public InputDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		InputDialog dialog = new InputDialog(context, R.style.dim_dialog_style);
		View layout = inflater.inflate(R.layout.add_room_dialog, null);
		// Each create() call replaces inputEdit, so an earlier dialog's field can no longer be
		// read through this builder.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		inputEdit = (EditText) layout.findViewById(R.id.name_edit);	
		// first_button maps to the positive listener and second_button to the negative one. Their
		// handlers call the listeners without a null check, so both must be set before the user
		// can press a button.
		layout.findViewById(R.id.first_button).setOnClickListener(new InputPositiveListener(this, dialog));
		layout.findViewById(R.id.second_button).setOnClickListener(new InputNegativeListener(this, dialog));
		
		dialog.setContentView(layout);		
		return dialog;
	}
}

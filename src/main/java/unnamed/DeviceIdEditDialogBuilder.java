package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 编辑框提示窗口创建类
 * 
 *
 */
public class DeviceIdEditDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String defaultText;
	DialogInterface.OnClickListener positiveListener;
	EditText editText;
	/**
	 * Never reset, so the touch clear fires only once per builder, even across several create()
	 * calls.
	 */
	boolean textCleared = false;
	private boolean clearOnTouch=true;
	
	public DeviceIdEditDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * editText exists only after create(); calling earlier throws NullPointerException.
	 */
	public String getText(){
		return editText.getText().toString();
	}
	
	public DeviceIdEditDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

    public DeviceIdEditDialogBuilder setPositiveButton(String positiveText,DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }
    
    public void setClearOnTouch(boolean clearOnTouch){
    	this.clearOnTouch = clearOnTouch;
    }
    
	/**
	 * title fills the hint view and message fills dialog_title. Each call rebinds editText to the
	 * newest dialog.
	 */
	public DeviceIdEditDialog create() {
		LayoutInflater inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final DeviceIdEditDialog dialog = new DeviceIdEditDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.edit_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		((TextView) layout.findViewById(R.id.dialog_title)).setText(message);
		editText = ((EditText) layout.findViewById(R.id.edit_text));
		// With clearOnTouch on, this default text is erased on the first touch.
		editText.setText(defaultText);
		((TextView) layout.findViewById(R.id.hint)).setText(title);
		
		if(clearOnTouch){
			editText.setOnTouchListener(new EditTouchListener(this));
		}
		
		// Only null hides the button; "" shows a blank one. Text without a listener leaves a
		// button that does nothing.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
					.setOnClickListener(new EditDialogClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public DeviceIdEditDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DeviceIdEditDialogBuilder setDefaultText(String defaultText) {
		this.defaultText = defaultText;
		return this;
	}
}

package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Builds a dialog with one text field. Confirm sends which = 1 and cancel sends which = 2.
 */
public class GatewayRenameDialogBuilder {
	private Context context;
	DialogInterface.OnClickListener confirmListener;
	DialogInterface.OnClickListener cancelListener;
	private EditText input;
	private String text;

	public GatewayRenameDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Valid only after create(). Before that the field is null and this throws.
	 */
	public String getInputText() {
		return input.getText().toString();
	}

	public GatewayRenameDialogBuilder setConfirmListener(DialogInterface.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}

	/**
	 * Read only in create(), so it must be called before create().
	 */
	public void setInitialText(String text) {
		this.text = text;
	}

	/**
	 * Both listeners must be set before their button is clicked, otherwise the click throws.
	 */
	public GatewayRenameDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final GatewayRenameDialog customDialog = new GatewayRenameDialog(context, R.style.custom_dialog);
		View layout = inflater.inflate(R.layout.dialog_input3, null);

		customDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		input = (EditText) layout.findViewById(R.id.dialog_input3);
		input.setText(this.text);

		layout.findViewById(R.id.dialog_ok).setOnClickListener(new InputConfirmListener(this, customDialog));
		layout.findViewById(R.id.dialog_cancel).setOnClickListener(new InputCancelListener(this, customDialog));
		customDialog.setContentView(layout);
		return customDialog;
	}

	public GatewayRenameDialogBuilder setCancelListener(DialogInterface.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}
}

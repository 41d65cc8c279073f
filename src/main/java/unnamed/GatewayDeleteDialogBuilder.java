package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 第二种样式，带“确定”，“取消”的样式
 */
public class GatewayDeleteDialogBuilder {

	private Context context;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private String message;

	public GatewayDeleteDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * setMessage should come first, because the message is read only here.
	 */
	public GatewayDeleteDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final GatewayDeleteDialog customDialog = new GatewayDeleteDialog(context, R.style.custom_dialog);
		View layout = inflater.inflate(R.layout.dialog_confirm2, null);

		customDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView message = (TextView) layout.findViewById(R.id.dialog_confirm2_message);
		// Wraps the message in parentheses. For example "Delete?" becomes "(Delete?)", and an
		// unset message shows "(null)".
		message.setText("(" + this.message + ")");

		// Both buttons call back with which = 1 for OK and 2 for cancel. These are not the
		// DialogInterface.BUTTON_* constants.
		layout.findViewById(R.id.dialog_ok).setOnClickListener(new ConfirmButtonListener(this, customDialog));
		layout.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelButtonListener(this, customDialog));
		customDialog.setContentView(layout);
		return customDialog;
	}

	public GatewayDeleteDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
		return this;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public GatewayDeleteDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
		this.negativeListener = negativeListener;
		return this;
	}
}

/*
 * Shows a text-entry prompt whose layout is inflated in onCreate, so the input field and the
 * confirm button exist only from then on. Callers set the starting text before the dialog is
 * created and attach the confirm action afterwards. They read the entry with getInput and mark it
 * with showError or clearError.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;

public class EditTextDialog extends Dialog {

	private EditText inputField;
	private Button confirmButton;
	private String initialText = "";

	public EditTextDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}

	public String getInput() {
		return inputField.getText().toString();
	}

	/**
	 * confirmButton is assigned only in onCreate, so this must run after the dialog has been
	 * created; a null listener is ignored.
	 */
	public void setConfirmListener(android.view.View.OnClickListener l) {
		if (l != null) {
			confirmButton.setOnClickListener(l);
		}
	}

	/**
	 * 显示错误信息
	 */
	public void showError(String info) {
		// Focus is requested so that the field's error indicator appears on the field the user is
		// editing.
		inputField.requestFocus();
		inputField.setError(Html.fromHtml("<font color='black'>" + info + "</font>"));
	}

	/**
	 * 清除错误提示信息
	 */
	public void clearError() {
		inputField.requestFocus();
		inputField.setError(null);
	}

	/**
	 * 设置初始化输入值
	 */
	public void setInitialText(String text) {
		this.initialText = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_edittext);

		inputField = (EditText) this.findViewById(R.id.dialog_edittext_input);

		// initialText is applied only here, so a setInitialText call after creation does not
		// change the field on screen.
		inputField.setText(this.initialText);

		Button cancelButton = (Button) this.findViewById(R.id.dialog_cancel);
		confirmButton = (Button) this.findViewById(R.id.dialog_ok);

		cancelButton.setOnClickListener(new ConfirmDismissListener(this));
	}
}

package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 只有一个按钮的提示对话框
 */
public class DialogBuilder extends AlertDialog.Builder {

	public DialogBuilder(Context context) {
		super(context);
	}

	public DialogBuilder setButton(String text, DialogInterface.OnClickListener listener) {
		setPositiveButton(text, listener);
		return this;
	}

	public AlertDialog build() {
		return create();
	}
}

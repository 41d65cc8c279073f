/*
 * Offers rename, delete and move buttons for a file, and the caller supplies each action as a
 * click listener. The buttons are looked up in onCreate, so the setters work only once the dialog
 * has been created. A null listener is ignored, and the button keeps whatever listener it had.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

public class FileActionDialog extends Dialog {

	private static final String TAG = FileActionDialog.class.getName();
	private Button renameButton, deleteButton, moveButton;

	public FileActionDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}

	/**
	 * 重命名按钮点击事件监听
	 */
	public void setRenameListener(android.view.View.OnClickListener l) {
		if (l != null) {
			// Logs the button reference at error level, which shows null when the dialog has not
			// yet been created.
			Log.e(TAG, "ibRename == " + renameButton);
			renameButton.setOnClickListener(l);
		}
	}

	/**
	 * 删除按钮点击事件监听
	 */
	public void setDeleteListener(android.view.View.OnClickListener l) {
		if (l != null) {
			Log.e(TAG, "btnDel == " + deleteButton);
			deleteButton.setOnClickListener(l);
		}
	}

	/**
	 * 转移按钮点击事件监听
	 */
	public void setMoveListener(android.view.View.OnClickListener l) {
		if (l != null) {
			Log.e(TAG, "btnMove == " + moveButton);
			moveButton.setOnClickListener(l);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_file_action);

		renameButton = (Button) findViewById(R.id.file_action_rename);
		deleteButton = (Button) findViewById(R.id.file_action_del);
		moveButton = (Button) findViewById(R.id.file_action_move);
	}
}

/*
 * Dialog with rename and delete buttons whose handlers come from the caller. The buttons are
 * looked up in onCreate, so the setters need the dialog created first, for example via show();
 * before that the fields are null. A null listener is ignored, and each setter logs its button at
 * error level under the class-name tag.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Button;

public class RenameDeleteDialog extends Dialog
{

	private Button renameButton;
	private Button deleteButton;
	private static final String TAG = RenameDeleteDialog.class.getName();

	public RenameDeleteDialog(Context context)
	{
		super(context, R.style.Dialog);
	}

	public void setRenameListener(android.view.View.OnClickListener listener)
	{
		if (listener != null)
		{
			Log.e(TAG, "ibRename == " + renameButton);
			renameButton.setOnClickListener(listener);
		}
	}

	public void setDeleteListener(android.view.View.OnClickListener listener)
	{
		if (listener != null)
		{
			Log.e(TAG, "btnDel == " + deleteButton);
			deleteButton.setOnClickListener(listener);
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysf_layout_control_panel_more_view);

		renameButton = (Button) findViewById(R.id.rename);
		deleteButton = (Button) findViewById(R.id.delete);
	}
}

/*
 * Dialog with rename, delete and move image buttons whose click handlers come from the caller.
 * onCreate inflates the layout and finds the three buttons, so each setter needs the dialog
 * created first, for example by show(); before that the button fields are null. A null listener is
 * ignored and keeps any earlier handler.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.ImageButton;

public class ImageButtonDialog extends Dialog
{

	private ImageButton renameButton;
	private ImageButton deleteButton;
	private ImageButton moveButton;
	/**
	 * Class name used as the log tag; each setter logs its button reference at error level.
	 */
	private static String TAG = ImageButtonDialog.class.getName();

	public ImageButtonDialog(Context context)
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
	
	public void setMoveListener(android.view.View.OnClickListener listener)
	{
		if (listener != null)
		{
			Log.e(TAG, "btnMove == " + moveButton);
			moveButton.setOnClickListener(listener);
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysf_layout_control_panel_more_view_2);

		renameButton = (ImageButton) findViewById(R.id.ibRename);
		deleteButton = (ImageButton) findViewById(R.id.ibDelete);
		moveButton = (ImageButton) findViewById(R.id.ibMove);
	}
}

/*
 * Single-message dialog. onCreate inflates the layout, finds the confirm button and the message
 * view, and makes cancel dismiss the dialog. setConfirmListener and setMessage use those views, so
 * they must run after onCreate, for example after show(). Null listeners and empty messages are
 * ignored.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

public class MessageDialog extends Dialog
{

	private Button confirmButton;
	private TextView messageView;

	public MessageDialog(Context context)
	{
		super(context, R.style.Dialog);
	}

	public void setConfirmListener(android.view.View.OnClickListener listener)
	{
		if (listener != null)
		{
			confirmButton.setOnClickListener(listener);
		}
	}

	public void setMessage(String msg)
	{
		if (!TextUtils.isEmpty(msg))
		{
			messageView.setText(msg);
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysf_single_message_layout);
		
		Button cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton = (Button) findViewById(R.id.confirm);
		messageView = (TextView) findViewById(R.id.message);
		
		cancelButton.setOnClickListener(new MessageDismissListener(this));
	}

}

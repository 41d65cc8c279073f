/*
 * Self-contained dialog with a message view and three text buttons, built in onCreate with the
 * CustomDialog style and dismissable by touching outside it. The button views are looked up only
 * in onCreate, so the set*Listener methods work only after the dialog has been created, for
 * example by show(). A null listener is ignored, so any earlier listener stays in place.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ThreeButtonDialog extends Dialog {
	private TextView titleView;
	private TextView positiveButton;
	private TextView negativeButton;
	private TextView neutralButton;
	
	public ThreeButtonDialog(Context context) {
		super(context, R.style.CustomDialog);
	}
	
	public void setPositiveListener(View.OnClickListener listener) {
		if (listener != null) {
			positiveButton.setOnClickListener(listener);
		}
	}
	
	public void setNegativeListener(View.OnClickListener listener) {
		if (listener != null) {
			negativeButton.setOnClickListener(listener);
		}
	}
	
	public void setNeutralListener(View.OnClickListener listener) {
		if (listener != null) {
			neutralButton.setOnClickListener(listener);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.three_button_dialog_layout);
		
		titleView = (TextView)findViewById(R.id.tvMessage);
		positiveButton = (TextView)findViewById(R.id.upgrade_confirm);
		negativeButton = (TextView)findViewById(R.id.upgrade_cancel);
		neutralButton = (TextView)findViewById(R.id.upgrade_install);
		
		this.setCanceledOnTouchOutside(true);
	}

}

/*
 * Builds a message dialog with up to two buttons in fluent style: setTitle, setPositiveButton and
 * setNegativeButton only store values, and create inflates the layout and applies them. The stored
 * title becomes the message text, each button is shown only when its label is non-empty, and a
 * click is wired only when a listener was also given. The listener fields are package-visible so
 * the click wrappers can read them at click time.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 提示窗口创建类
 * 
 *
 */
public class MessageDialogBuilder {
	private Context context;
	private String title;
	private String positiveText;
	private String negativeText;
	/**
	 * Holds the confirm button found by the most recent create call.
	 */
	private Button positiveButton;
	/**
	 * MessageDialogPositiveListener reads this field when the button is clicked, so calling
	 * setPositiveButton after create changes what an already built dialog invokes.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	
	public MessageDialogBuilder(Context context) {
		this.context = context;
	}

    public MessageDialogBuilder setPositiveButton(String positiveText,DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }
    
    public MessageDialogBuilder setNegativeButton(String negativeText,DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }
    
	public AlertMessageDialog create() {
		LayoutInflater inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final AlertMessageDialog dialog = new AlertMessageDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.message_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.message_text)).setText(title);
		positiveButton = (Button)layout.findViewById(R.id.confirmButton);
        // Unlike DeviceIdEditDialogBuilder, "" counts as unset here and hides the button.
        if (!TextUtils.isEmpty(positiveText)) {
        	positiveButton.setText(positiveText);
            // A label without a listener leaves the button visible but with no click handler set
            // here.
            if (positiveListener != null) {
            	positiveButton.setOnClickListener(
            			new MessageDialogPositiveListener(this,dialog));
            }
        } else {
        	// GONE rather than INVISIBLE, so the hidden button takes no layout space.
        	layout.findViewById(R.id.confirmButton).setVisibility(View.GONE);
        }
        
        // The cancel button follows the same rule, with clicks wired through
        // MessageDialogNegativeListener.
        if (!TextUtils.isEmpty(negativeText)){
        	((Button)layout.findViewById(R.id.cancelButton)).setText(negativeText);
        	if(negativeListener!=null){
        		((Button) layout.findViewById(R.id.cancelButton)).setOnClickListener(
        				new MessageDialogNegativeListener(this, dialog));
        	}
        }else{
        	layout.findViewById(R.id.cancelButton).setVisibility(View.GONE);
        }
		dialog.setContentView(layout);
		return dialog;
	}

	public MessageDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

}

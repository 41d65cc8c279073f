/*
 * Builds a VoiceModeDialog from the three_choice layout with a fixed title and three buttons. Each
 * button reports its number to the ChoiceListener through its own click listener class.
 * setListener must be called before any button is clicked, because the listeners read the field at
 * click time and it starts null.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ThreeChoiceDialog {
	private Context context;
	private Button button1;
	private Button button2;
	private Button button3;
	private TextView titleView;

	/**
	 * Package-private so the three button click listeners can read it when clicked.
	 */
	ChoiceListener listener;

	public ThreeChoiceDialog(Context context) {
		this.context = context;
	}

	/**
	 * Each call inflates a new layout and rebinds the button and title fields to it.
	 */
	public VoiceModeDialog createDialog() {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		VoiceModeDialog dialog = new VoiceModeDialog(context, R.style.BaseDialog);

		View layout = inflater.inflate(R.layout.three_choice, null);

		button2 = (Button) layout.findViewById(R.id.btn_text2);
		button1 = (Button) layout.findViewById(R.id.btn_text1);
		button3 = (Button) layout.findViewById(R.id.btn_text3);

		titleView = (TextView) layout.findViewById(R.id.dialog_title);

		titleView.setText(context.getResources().getString(R.string.tab_home_id_9));

		button1.setOnClickListener(new ChoiceOneClickListener(this));
		button2.setOnClickListener(new ChoiceTwoClickListener(this));
		button3.setOnClickListener(new ChoiceThreeClickListener(this));

		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.setContentView(layout);

		return dialog;
	}

	public void setListener(ChoiceListener listener) {
		this.listener = listener;
	}
}

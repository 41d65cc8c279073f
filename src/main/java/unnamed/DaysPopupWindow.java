/*
 * Shows a full-width popup of seven day checkboxes and hands the chosen days to an
 * OnDaysSelectedListener. The constructor copies the caller's flags into checkedDays and ticks
 * each box whose flag is 1. It then attaches one check listener per day, which writes 1 or 0 back
 * into the same index, Monday at 0 through Sunday at 6. Confirm passes that array to the listener
 * and dismisses; cancel or a touch released above the content only dismisses.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

public class DaysPopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * param2 must hold at least seven entries; only the first seven are copied, so ticking boxes
	 * never changes the caller's array, and the listener receives this copy instead.
	 */
	public DaysPopupWindow(Activity context, int[] param2) {
		super(context);
		this.context = null;
		this.context = context;
		checkedDays = new int[7];
		for (int i = 0; i < checkedDays.length; i++) {
			checkedDays[i] = param2[i];
		}

		this.contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_dialog2, null);
		confirmButton = (Button) this.contentView.findViewById(R.id.btn_timming_ok);
		cancelButton = (Button) this.contentView.findViewById(R.id.btn_timming_cancel);
		mondayBox = (CheckBox) this.contentView.findViewById(R.id.pop_checkBox);
		tuesdayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox2);
		wednesdayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox3);
		thursdayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox4);
		fridayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox5);
		saturdayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox6);
		sundayBox = (CheckBox) this.contentView.findViewById(R.id.checkBox7);

		// Only the value 1 ticks a box; 0 or any other value leaves it unchecked.
		if (checkedDays[0] == 1) {
			mondayBox.setChecked(true);
		}

		if (checkedDays[1] == 1) {
			tuesdayBox.setChecked(true);
		}

		if (checkedDays[2] == 1) {
			wednesdayBox.setChecked(true);
		}

		if (checkedDays[3] == 1) {
			thursdayBox.setChecked(true);
		}

		if (checkedDays[4] == 1) {
			fridayBox.setChecked(true);
		}

		if (checkedDays[5] == 1) {
			saturdayBox.setChecked(true);
		}

		if (checkedDays[6] == 1) {
			sundayBox.setChecked(true);
		}

		// Listeners are attached after the initial ticks, so the setChecked calls above do not
		// trigger them.
		mondayBox.setOnCheckedChangeListener(new MondayCheckListener(this));
		tuesdayBox.setOnCheckedChangeListener(new TuesdayCheckListener(this));
		wednesdayBox.setOnCheckedChangeListener(new WednesdayCheckListener(this));
		thursdayBox.setOnCheckedChangeListener(new ThursdayCheckListener(this));
		fridayBox.setOnCheckedChangeListener(new FridayCheckListener(this));
		saturdayBox.setOnCheckedChangeListener(new SaturdayCheckListener(this));
		sundayBox.setOnCheckedChangeListener(new SundayCheckListener(this));
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		setContentView(contentView);
		// -1 and -2 are the framework's MATCH_PARENT and WRAP_CONTENT: full width, and height of
		// the content.
		setWidth(-1);
		setHeight(-2);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		contentView.setOnTouchListener(new PopupOutsideTouchDismisser(this));
		return;
	}

	public void setListener(OnDaysSelectedListener listener) {
		this.listener = listener;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_timming_ok:
			listener.onDaysSelected(checkedDays);
			dismiss();
			return;

		case R.id.btn_timming_cancel:
			dismiss();
			return;
		}
		return;
	}

	private CheckBox wednesdayBox;
	private CheckBox tuesdayBox;
	private CheckBox mondayBox;
	private CheckBox thursdayBox;
	private CheckBox fridayBox;
	private CheckBox saturdayBox;
	private CheckBox sundayBox;
	private Button confirmButton;
	private Button cancelButton;
	private Context context;
	/**
	 * Package-private so that the per-day listeners and the touch dismisser in this package can
	 * reach these fields.
	 */
	View contentView;
	int[] checkedDays;

	private OnDaysSelectedListener listener;
}

/*
 * Screen that edits one timing entry. initViews reads "requestCode" and a serialized TimingInfo
 * under "timming" from the intent extras, fills the repeat text and the hour and minute wheels
 * from it, and styles the MyTime picker. Clicks open a weekday popup or a ring popup. On confirm,
 * the entry gets an "HH-MM" time and TimingUtil's minutes-until value, and for a positive
 * requestCode the entry is returned under "settime" with result code 20. Other classes read the
 * entry, texts, popup and wheels through static getters, and ActivityTracker is told about pause
 * and resume.
 */
package com.smarthome.timming;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActivityTracker;
import unnamed.DaysPopupWindow;
import unnamed.DaysSelectionHandler;
import unnamed.NumericWheelAdapter;
import unnamed.PopupDialog;
import unnamed.TimingInfo;
import unnamed.TimingPickerClickListener;
import unnamed.TimingUtil;
import unnamed.WeekDayUtil;

public class TimingSettingsActivity extends Activity implements
		View.OnClickListener {
	private TextView titleText;
	private TextView repeatText;
	private TextView timeText;

	private Button saveButton;
	private Button cancelButton;

	private LinearLayout weekLayout;
	private LinearLayout ringLayout;

	private MyTime timePicker;

	private PopupDialog ringPopup;
	private DaysPopupWindow weekPopup;
	private WheelView hourWheel, minuteWheel;

	private RelativeLayout timeLayout;

	private View.OnClickListener popupClickListener = new TimingPickerClickListener(
			this);

	private int requestCode;
	private TimingInfo timing;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.base_title_text);

		titleText.setText(this.getResources().getString(R.string.timing));

		saveButton = (Button) findViewById(R.id.br_confirm);
		cancelButton = (Button) findViewById(R.id.br_cancel);

		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		weekLayout = (LinearLayout) findViewById(R.id.week_layout);
		ringLayout = (LinearLayout) findViewById(R.id.ring_layout);
		timeLayout = (RelativeLayout) findViewById(R.id.time_set);

		findViewById(R.id.left_icon).setOnClickListener(this);
		findViewById(R.id.repeat_txt).setOnClickListener(this);
		weekLayout.setOnClickListener(this);
		ringLayout.setOnClickListener(this);

		repeatText = (TextView) findViewById(R.id.repeat_txt);
		timeText = (TextView) findViewById(R.id.title);
		hourWheel = (WheelView) findViewById(R.id.hour);
		minuteWheel = (WheelView) findViewById(R.id.mins);

		// The intent must carry extras; requestCode defaults to -1, and the entry may be missing.
		Bundle bundle = getIntent().getExtras();
		requestCode = bundle.getInt("requestCode", -1);
		timing = (TimingInfo) bundle.getSerializable("timming");

		// requestCode 1 hides the time section.
		if (requestCode == 1) {
			timeLayout.setVisibility(View.GONE);

		}
		if (null != timing) {
			String days = timing.getDevDay();
			// Skips an empty value and the literal text "null".
			if (!TextUtils.isEmpty(days) && !"null".equals(days)) {

				String weekDays = WeekDayUtil.describeWeekDays(
						this.getApplicationContext(), timing.getDevDay());
				this.repeatText.setText(weekDays);
			}

			String[] timeList = null;
			// devTime must be "HH-MM": "07-30" puts the hour wheel on item 7 and the minute wheel
			// on item 30. Without a dash, index 1 is out of range.
			if (timing.getDevTime().contains("-")) {
				timeList = timing.getDevTime().split("-");
			} else {
				timeList = timing.getDevTime().split("-");
			}

			hourWheel.setCurrentItem(Integer.parseInt(timeList[0]));
			minuteWheel.setCurrentItem(Integer.parseInt(timeList[1]));
			hourWheel.setViewAdapter(new NumericWheelAdapter(0, 23));
			hourWheel
					.setLabel(this.getResources().getString(R.string.hour_label));

			hourWheel.itemHeight = 90;

			minuteWheel.setViewAdapter(new NumericWheelAdapter(0, 59));
			minuteWheel.setLabel(this.getResources().getString(
					R.string.minutes_label));

			minuteWheel.itemHeight = 90;

		}
		timePicker = (MyTime) findViewById(R.id.pickertime);

		this.updateTimePicker(2130838070, R.integer.valuesize, R.color.time_item_color, R.integer.labelsize,
				R.color.time_item_color, R.integer.itemssize, R.color.time_value_color);

	}

	/**
	 * The one image id is used for both side icons; the other six ids go to setTime in the order
	 * given.
	 */
	public void updateTimePicker(int imageId, int hourArrayId, int hourLabelId,
			int minuteArrayId, int minuteLabelId, int secondArrayId,
			int secondLabelId) {
		timePicker.setLeftIcon(imageId);
		timePicker.setRightIcon(imageId);
		timePicker.setTime(hourArrayId, hourLabelId, minuteArrayId,
				minuteLabelId, secondArrayId, secondLabelId);
	}

	private String padTwoDigits(String value) {
		// Pads a single character only: "7" becomes "07", while "12" and an empty string are
		// returned as they are.
		if (1 == value.length()) {
			value = "0" + value;
		}
		return value;
	}

	private void showWeekPopup() {
		if (null == timing) {
			timing.setDevDay("0000000");
		}
		// onClick creates the entry before calling this method, so timing is set here. The day
		// string is turned into seven flags, and a result of any other length is replaced by seven
		// zeros.
		int[] daysInInt = WeekDayUtil.parseWeekBits(timing.getDevDay());

		if (7 != daysInInt.length) {
			daysInInt = new int[7];
		}

		weekPopup = new DaysPopupWindow(this, daysInInt);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		int swidth = display.getWidth();

		// The popup width is two thirds of the screen, with the division done first: width 1080
		// gives 180 * 4 = 720, and width 1000 gives 166 * 4 = 664.
		weekPopup.setWidth((swidth / 6) * 4);
		weekPopup.showAtLocation((View) this.findViewById(R.id.base_title_bar),
				Gravity.CENTER, 0, 0);
		// The selection handler is attached after the popup is shown.
		weekPopup.setListener(new DaysSelectionHandler(this));
	}

	private void showRingPopup() {
		// A new popup is built on each click and replaces the stored reference.
		ringPopup = new PopupDialog(this, popupClickListener);

		ringPopup.showAtLocation(
				(View) this.findViewById(R.id.base_title_bar),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0,
				0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.timming_settings);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPaused(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.onResumed(this);
	}

	@Override
	public void onClick(View v) {
		// The entry is created on demand, so confirm and the week popup work even when the intent
		// carried no entry.
		if (null == timing) {
			timing = new TimingInfo();
		}
		switch (v.getId()) {
		case R.id.br_cancel:
			finish();
			this.overridePendingTransition(R.anim.activity_slidein_left,
					R.anim.activity_slideout_right);
			break;
		case R.id.repeat_txt:
		// Both the repeat text and the left icon open the week popup.
		case R.id.left_icon:
			showWeekPopup();
			break;
		case R.id.br_confirm:
			// Builds "HH-MM" from the wheels' current items; hour 9 and minute 5 give "09-05".
			String timeStr = padTwoDigits(this.hourWheel.getAdapter().getItem(
					this.hourWheel.getCurrentItem()))
					+ "-"
					+ padTwoDigits(this.minuteWheel.getAdapter().getItem(
							this.minuteWheel.getCurrentItem()));
			timing.setDevTime(timeStr);

			int minutesUT = TimingUtil.minutesUntil(timeStr);

			timing.setDevDelay(String.valueOf(minutesUT));

			// With requestCode 0, or the default -1, the time is stored on the entry but the
			// screen stays open.
			if (requestCode > 0) {
				Intent intent = new Intent();
				intent.putExtra("settime", timing);
				setResult(20, intent);

				finish();

				this.overridePendingTransition(R.anim.activity_slidein_left,
						R.anim.activity_slideout_right);
			}

			break;
		case R.id.ring_layout:
			this.showRingPopup();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Static getters give other classes access to this screen's state, and formatTwoDigits exposes
	 * the padding rule.
	 */
	public static TimingInfo getTiming(TimingSettingsActivity activity) {
		return activity.timing;
	}

	public static TextView getTimeText(TimingSettingsActivity activity) {
		return activity.timeText;
	}

	public static TextView getRepeatText(TimingSettingsActivity activity) {
		return activity.repeatText;
	}

	public static PopupDialog getRingPopup(TimingSettingsActivity activity) {
		return activity.ringPopup;
	}

	public static String formatTwoDigits(TimingSettingsActivity activity,
			String value) {
		return activity.padTwoDigits(value);
	}

	public static WheelView getHourWheel(TimingSettingsActivity activity) {
		return activity.hourWheel;
	}

	public static WheelView getMinuteWheel(TimingSettingsActivity activity) {
		return activity.minuteWheel;
	}

}

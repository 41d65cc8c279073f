/*
 * Compound view that inflates R.layout.mytime into itself and sets up an hour wheel (0 to 23) and
 * a minute wheel (0 to 59), each with a label and an item height of 90. The wheel references are
 * public static fields shared by every instance and by other classes, so the most recently
 * constructed instance owns them. Attaching refills them when they are null, and detaching clears
 * them only if they still point at this instance's wheels. MyTimeClickListener handles the confirm
 * button.
 */
package com.smarthome.timming;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MyTimeClickListener;
import unnamed.NumericWheelAdapter;
import unnamed.TimeHandler;

public class MyTime extends RelativeLayout implements OnClickListener {

	private TextView title;
	private Button confirmButton;
	public static WheelView hourWheel;
	public static WheelView minuteWheel;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private LinearLayout container;
	public static Handler handler = new TimeHandler();

	public MyTime(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's views here, so the findViewById
		// calls below search them.
		mInflater.inflate(R.layout.mytime, this);

		title = (TextView) findViewById(R.id.title);

		hourWheel = ((WheelView) findViewById(R.id.hour));

		minuteWheel = ((WheelView) findViewById(R.id.mins));

		confirmButton = (Button) findViewById(R.id.br_confirm);

		hourWheel.setViewAdapter(new NumericWheelAdapter(0, 23));
		hourWheel.setLabel(context.getResources()
				.getString(R.string.hour_label));

		hourWheel.itemHeight = 90;

		minuteWheel.setViewAdapter(new NumericWheelAdapter(0, 59));
		minuteWheel.setLabel(context.getResources().getString(
				R.string.minutes_label));

		minuteWheel.itemHeight = 90;

		container = (LinearLayout) findViewById(R.id.container);

		leftIcon = (ImageView) findViewById(R.id.left_icon);
		rightIcon = (ImageView) findViewById(R.id.right_icon);

		confirmButton.setOnClickListener(new MyTimeClickListener(this, context));

	}

	public void setTime(int hour, int hoursInt, int hourlabel, int minute,
			int minuteInt, int minutelabel) {
		// All six values go unchanged to both wheels, so the hour and minute wheels get the same
		// settings.
		hourWheel.setValues(hour, hoursInt, hourlabel, minute, minuteInt,
				minutelabel);
		minuteWheel.setValues(hour, hoursInt, hourlabel, minute, minuteInt,
				minutelabel);
	}

	public static TextView getTitle(MyTime time) {
		return time.title;
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	public void setLeftIcon(int drawableId) {
		leftIcon.setImageResource(drawableId);
	}

	public void setRightIcon(int drawableId) {
		rightIcon.setImageResource(drawableId);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (hourWheel == null) {
			hourWheel = (WheelView) findViewById(R.id.hour);
		}
		if (minuteWheel == null) {
			minuteWheel = (WheelView) findViewById(R.id.mins);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Identity check: if instance A was built and then B, the statics point to B's wheels, so
		// A detaching leaves them alone.
		if (hourWheel == findViewById(R.id.hour)) {
			hourWheel = null;
		}
		if (minuteWheel == findViewById(R.id.mins)) {
			minuteWheel = null;
		}
		super.onDetachedFromWindow();
	}

}

/*
 * Wraps the curtain control layout as three tappable areas, open, stop and close, whose click
 * handling the caller supplies. Both constructors inflate the same layout, so the setters work
 * whichever constructor built the view.
 */
package com.smarthome.view;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class CameraCurtainControl extends RelativeLayout {
	private LinearLayout openLayout;
	private LinearLayout closeLayout;
	private LinearLayout stopLayout;

	public CameraCurtainControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public CameraCurtainControl(Context context) {
		super(context);
		initViews();
	}
	private void initViews() {
		// The layout is inflated without a root, so the WRAP_CONTENT params passed to addView
		// decide its size.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.control_curtain_view, null);
		LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
        openLayout= (LinearLayout) view.findViewById(R.id.control_curtain_open_layout);
        stopLayout= (LinearLayout) view.findViewById(R.id.control_curtain_stop_layout);
        closeLayout= (LinearLayout) view.findViewById(R.id.control_curtain_close_layout);
		addView(view, layoutParams);
	}
	public void setOpenClickListener(OnClickListener onClickListener) {
		// A null listener is ignored rather than cleared, so a handler, once set, stays until
		// another non-null one replaces it.
		if (onClickListener != null) {
			openLayout.setOnClickListener(onClickListener);
		}
	}
	public void setStopClickListener(OnClickListener onClickListener) {
		if (onClickListener != null) {
			stopLayout.setOnClickListener(onClickListener);
		}
	}
	public void setCloseClickListener(OnClickListener onClickListener) {
		if (onClickListener != null) {
			closeLayout.setOnClickListener(onClickListener);
		}
	}
	

	
}

package com.smarthome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import unnamed.CheckedRunnable;
import unnamed.ClickRunnable;
import unnamed.PendingCheckRunnable;

/**
 * On/off slide switch: a track image with the checked or unchecked knob image drawn over it. A
 * change of state slides the knob, one step a frame, through PendingCheckRunnable.
 */
public class LightSB extends CompoundButton {
	private static final int STEPS = 5;
	private Drawable backgroundImage;
	private Drawable checkedImage;
	private Drawable uncheckedImage;
	/** Knob position, 0 (off) to STEPS (on). */
	private int position;
	private boolean animating;
	private float downX;
	private boolean dragged;

	public LightSB(Context context) {
		this(context, null);
	}

	public LightSB(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setBackgroundImage(int resId) {
		backgroundImage = getResources().getDrawable(resId);
		invalidate();
	}

	public void setCheckedImage(int resId) {
		checkedImage = getResources().getDrawable(resId);
		invalidate();
	}

	public void setUncheckedImage(int resId) {
		uncheckedImage = getResources().getDrawable(resId);
		invalidate();
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = checked != isChecked();
		super.setChecked(checked);
		if (changed && !animating) {
			animating = true;
			postRunnable(new PendingCheckRunnable(this));
		}
	}

	public void postRunnable(Runnable runnable) {
		if (!post(runnable)) {
			runnable.run();
		}
	}

	public static boolean isAnimating(LightSB view) {
		return view.animating;
	}

	/** Moves the knob one step toward the checked state; the animation ends there. */
	public static void advance(LightSB view) {
		int target = view.isChecked() ? STEPS : 0;
		view.position += Integer.signum(target - view.position);
		if (view.position == target) {
			view.animating = false;
		}
		view.invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			dragged = dragged || Math.abs(event.getX() - downX) > getWidth() / 4f;
			return true;
		case MotionEvent.ACTION_UP:
			// A slide sets the side it ended on; a tap toggles. Both run after the touch ends.
			if (dragged) {
				postRunnable(new CheckedRunnable(this, event.getX() > downX));
			} else {
				postRunnable(new ClickRunnable(this));
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		if (backgroundImage != null) {
			backgroundImage.setBounds(0, 0, w, h);
			backgroundImage.draw(canvas);
		}
		Drawable knob = position * 2 >= STEPS ? checkedImage : uncheckedImage;
		if (knob != null) {
			int left = (w - h) * position / STEPS;
			knob.setBounds(left, 0, left + h, h);
			knob.draw(canvas);
		}
	}
}

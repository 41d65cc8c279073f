package com.smarthome.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The app's sliding menu: a menu layout behind the screen's content, uncovered by sliding the
 * content aside (showMenu) and covered again by showContent, the back key or a tap on the content.
 */
public class SlidingMenu extends FrameLayout {

	/** Menu on the left; 1 puts it on the right. */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	/** Touch modes of the content: the app uses TOUCHMODE_NONE, where only the buttons open the menu. */
	public static final int TOUCHMODE_NONE = 2;

	private final CustomViewAbove.Behind behind;
	private final CustomViewAbove above;
	private int mode = LEFT;
	private int behindOffset;
	private int touchModeAbove = TOUCHMODE_NONE;
	private Drawable shadowDrawable;
	private int shadowWidth;

	public SlidingMenu(Context context) {
		super(context);
		behind = new CustomViewAbove.Behind(context);
		above = new CustomViewAbove(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		above.setBehindView(behind);
	}

	public void setMode(int mode) {
		this.mode = mode;
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** How much of the content stays in sight while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setFadeDegree(float degree) {
		above.setFadeDegree(degree);
	}

	/**
	 * Moves the activity's content into the upper layer and puts the menu in its place. The app
	 * slides the content only (slideStyle 1), keeping the window's title and status bars in place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	public boolean isMenuShowing() {
		return above.isMenuShowing();
	}

	public void showMenu() {
		above.setMenuShowing(true);
	}

	public void showContent() {
		above.setMenuShowing(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int menuWidth = Math.max(0, getMeasuredWidth() - behindOffset);
		behind.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int menuWidth = behind.getMeasuredWidth();
		if (mode == RIGHT) {
			behind.layout(right - left - menuWidth, 0, right - left, bottom - top);
		} else {
			behind.layout(0, 0, menuWidth, bottom - top);
		}
		above.setSlideDistance(mode == RIGHT ? -menuWidth : menuWidth);
	}

	/** Draws the shadow along the content's edge that faces the menu. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0) {
			int edge = (int) (above.getLeft() + above.getTranslationX());
			if (mode == RIGHT) {
				edge += above.getWidth();
				shadowDrawable.setBounds(edge, above.getTop(), edge + shadowWidth, above.getBottom());
			} else {
				shadowDrawable.setBounds(edge - shadowWidth, above.getTop(), edge, above.getBottom());
			}
			shadowDrawable.draw(canvas);
		}
	}
}

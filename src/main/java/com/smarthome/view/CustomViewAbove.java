package com.smarthome.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.QuinticEaseOutInterpolator;
import unnamed.OnPageChangeListener;
import unnamed.BehindTouchPageChangeListener;

/**
 * Upper layer of the sliding menu: holds the screen's own content and slides aside to uncover the
 * menu behind it. Page 0 is the menu uncovered, page 1 the content covering it; each settled page
 * goes to BehindTouchPageChangeListener, which lets the menu take touches only while it is uncovered.
 */
public class CustomViewAbove extends FrameLayout {

	private Behind behindView;
	private final OnPageChangeListener pageListener = new BehindTouchPageChangeListener(this);
	private boolean menuShowing;
	/** Distance the content moves: the menu's width, negative when the menu is on the right. */
	private int slideDistance;
	private float fadeDegree;

	public CustomViewAbove(Context context) {
		super(context);
	}

	public static Behind getBehindView(CustomViewAbove aboveView) {
		return aboveView.behindView;
	}

	public void setBehindView(Behind behindView) {
		this.behindView = behindView;
		pageListener.onPageScrollStateChanged(1);
	}

	public void setSlideDistance(int distance) {
		slideDistance = distance;
		setTranslationX(menuShowing ? distance : 0);
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
		behindView.setAlpha(menuShowing ? 1f : 1f - fadeDegree);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** Slides to the menu (true) or back over it (false). */
	public void setMenuShowing(boolean show) {
		if (show == menuShowing) {
			return;
		}
		menuShowing = show;
		ValueAnimator animator = ValueAnimator.ofFloat(getTranslationX(), show ? slideDistance : 0);
		animator.setDuration(250);
		animator.setInterpolator(new QuinticEaseOutInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float x = (Float) animation.getAnimatedValue();
				setTranslationX(x);
				float open = slideDistance == 0 ? 0 : Math.abs(x / slideDistance);
				behindView.setAlpha(1f - fadeDegree * (1f - open));
			}
		});
		animator.start();
		pageListener.onPageScrollStateChanged(show ? 0 : 1);
	}

	/** While the menu shows, the content takes no touches of its own: a tap on it closes the menu. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return menuShowing || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!menuShowing) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			setMenuShowing(false);
		}
		return true;
	}

	/** The layer behind the content, holding the menu. */
	public static class Behind extends FrameLayout {
		private boolean touchEnabled = true;

		public Behind(Context context) {
			super(context);
		}

		public void setTouchEnabled(boolean enabled) {
			touchEnabled = enabled;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return !touchEnabled || super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			return !touchEnabled || super.onTouchEvent(ev);
		}
	}
}

package com.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.ScrollOverTouchAdapter;
import unnamed.ScrollOverTouchListener;

/**
 * 能感知越界拖动的列表: 在顶部继续下拉(或在底部继续上推)时把拖动距离交给 ScrollOverTouchListener,
 * 监听器返回 true 时由它处理这次触摸
 */
public class ScrollOverListView extends ListView {
	private ScrollOverTouchListener listener = new ScrollOverTouchAdapter(this);
	private float lastY;
	private float downY;

	public ScrollOverListView(Context context) {
		super(context);
	}

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollOverListener(ScrollOverTouchListener listener) {
		this.listener = listener;
	}

	private boolean atTop() {
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atBottom() {
		int count = getChildCount();
		return count == 0 || (getLastVisiblePosition() == getAdapter().getCount() - 1
				&& getChildAt(count - 1).getBottom() <= getHeight() - getPaddingBottom());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float y = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = y;
			if (listener.onTouchDown(ev))
				return true;
			break;
		case MotionEvent.ACTION_MOVE:
			int moving = (int) (y - lastY);
			lastY = y;
			if (listener.onTouchMove(ev, moving))
				return true;
			if ((moving > 0 && atTop()) || (moving < 0 && atBottom())) {
				if (listener.onOverScroll(moving))
					return true;
			} else if ((y - downY) * moving < 0 && listener.onScrollBack(moving)) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener.onTouchUp(ev))
				return true;
			break;
		}
		return super.onTouchEvent(ev);
	}
}

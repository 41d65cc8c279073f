/*
 * ListView that wraps the given adapter in SwipeMenuAdapter and passes horizontal swipes to the
 * touched SwipeItemView row. onTouchEvent sorts each gesture by touchState: 0 is undecided, 2 is
 * vertical once Y moves more than maxY, and 1 is horizontal once X moves more than maxX. In state
 * 1 the row gets the events and the list's own press and scroll handling is held back. The menu
 * creator, item click listener and current swipe row can be read through static getters.
 */
package com.smarthome.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.MenuCreator;
import unnamed.MotionHelper;
import unnamed.OnMenuItemClickListener;
import unnamed.SwipeItemView;
import unnamed.SwipeMenuAdapter;

public class SwipeMenuListView extends ListView {

	private int maxY = 5;
	private int maxX = 3;
	private float downX;
	private float downY;
	private int touchState;
	private int touchPosition;
	private SwipeItemView swipeItem;
	private MenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private Interpolator closeInterpolator;
	private Interpolator openInterpolator;

	public SwipeMenuListView(Context context) {
		super(context);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Converts the 3dp and 5dp thresholds to pixels in place; at density 2, maxX becomes 6 and
	 * maxY becomes 10.
	 */
	private void init() {
		maxX = this.dpToPx(maxX);
		maxY = this.dpToPx(maxY);
		touchState = 0;
	}

	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				this.getContext().getResources().getDisplayMetrics());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		MotionHelper.record(ev);

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			touchState = 0;
			// While a row's menu is open, a touch on the list only closes it. Returning false on
			// down means the list gets no more events from that gesture.
			if (swipeItem != null && swipeItem.isOpen()) {
				swipeItem.closeMenu();
				return false;
			}
			// pointToPosition gives -1 when no row is under the touch; getChildAt then returns
			// null and swipeItem is cleared.
			touchPosition = this.pointToPosition((int) ev.getX(),
					(int) ev.getY());
			// Adapter position minus the first visible position gives the child index. Only a
			// SwipeItemView child becomes swipeItem; anything else clears it.
			View view = this.getChildAt(touchPosition
					- this.getFirstVisiblePosition());
			if (view instanceof SwipeItemView) {
				swipeItem = (SwipeItemView) view;
			} else {
				swipeItem = null;
			}
			if (swipeItem != null) {
				swipeItem.handleTouch(ev);
			}
			break;

		case MotionEvent.ACTION_UP:
			if (touchState == 1) {
				if (swipeItem != null) {
					swipeItem.handleTouch(ev);
				}
				// The row gets the real up event, then the list sees a cancel so it does not treat
				// the swipe as a click. The event is changed in place.
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(ev);
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float disX = Math.abs(ev.getX() - downX);
			float disY = Math.abs(ev.getY() - downY);

			if (touchState == 1) {
				if (swipeItem != null) {
					swipeItem.handleTouch(ev);
				}
				// Clears the pressed highlight. Returning without calling super keeps the list
				// from scrolling during a swipe.
				this.getSelector().setState(new int[] { 0 });
				return true;
			}

			// Vertical is tested first, and state 2 blocks the horizontal test, so a gesture that
			// passes both thresholds in one move scrolls the list.
			if (touchState != 1 && Math.abs(disY) > maxY) {
				touchState = 2;
			}
			if (touchState != 2 && disX > maxX) {
				touchState = 1;
			}
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * 设置菜单创建器.
	 */
	public void setMenuCreator(MenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setMenuItemClickListener(
			OnMenuItemClickListener menuItemClickListener) {
		this.menuItemClickListener = menuItemClickListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// getAdapter will return this wrapper, not the adapter passed in.
		super.setAdapter(new SwipeMenuAdapter(this, this.getContext(), adapter));
	}

	public Interpolator getCloseInterpolator() {
		return closeInterpolator;
	}

	public Interpolator getOpenInterpolator() {
		return openInterpolator;
	}

	public void setOpenInterpolator(Interpolator openInterpolator) {
		this.openInterpolator = openInterpolator;
	}

	public static MenuCreator getMenuCreator(SwipeMenuListView view) {
		return view.menuCreator;
	}

	public static SwipeItemView getSwipeItem(SwipeMenuListView view) {
		return view.swipeItem;
	}

	public static OnMenuItemClickListener getMenuItemClickListener(
			SwipeMenuListView view) {
		return view.menuItemClickListener;
	}

}

package com.smarthome.timming;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import unnamed.WheelAdapter;
import unnamed.WheelFlingListener;
import unnamed.WheelScrollHandler;

/**
 * Vertical number wheel: the current item sits in the middle row, with its label beside it. A drag
 * scrolls the items, a fling keeps them turning (WheelFlingListener, WheelScrollHandler), and the
 * wheel then settles on the nearest item.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	/** Message for a running fling or scroll; justify follows when it ends. */
	private static final int MESSAGE_SCROLL = 0;
	/** Message for the settling scroll; scrolling finishes when it ends. */
	private static final int MESSAGE_JUSTIFY = 1;

	public int itemHeight = 50;
	public boolean cyclic;

	private WheelAdapter adapter;
	private int currentItem;
	private String label;
	private int scrollingOffset;
	private boolean scrollingPerformed;
	private int lastScrollY;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Handler animationHandler = new WheelScrollHandler(this);
	private final Paint itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		itemsPaint.setTextAlign(Paint.Align.CENTER);
		itemsPaint.setColor(Color.GRAY);
		itemsPaint.setTextSize(30);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTextSize(40);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setTextSize(24);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Before an adapter is set the index is kept as given; after, it is kept within the items. */
	public void setCurrentItem(int index) {
		if (adapter != null && adapter.getItemsCount() > 0) {
			int count = adapter.getItemsCount();
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else {
				index = Math.max(0, Math.min(index, count - 1));
			}
		}
		currentItem = index;
		invalidate();
	}

	/**
	 * Text sizes (integer resources) and colours (colour resources) of the current item, the label
	 * and the other items.
	 */
	public void setValues(int valueSize, int valueColor, int labelSize, int labelColor,
			int itemsSize, int itemsColor) {
		valuePaint.setTextSize(getResources().getInteger(valueSize));
		valuePaint.setColor(getResources().getColor(valueColor));
		labelPaint.setTextSize(getResources().getInteger(labelSize));
		labelPaint.setColor(getResources().getColor(labelColor));
		itemsPaint.setTextSize(getResources().getInteger(itemsSize));
		itemsPaint.setColor(getResources().getColor(itemsColor));
		invalidate();
	}

	public void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
		}
		scrollingOffset = 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = itemText(currentItem + i);
			if (text == null) {
				continue;
			}
			Paint paint = i == 0 ? valuePaint : itemsPaint;
			float y = centerY + i * itemHeight + scrollingOffset - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(text, centerX, y, paint);
		}
		if (label != null) {
			canvas.drawText(label, centerX + valuePaint.measureText("00") / 2 + 8,
					centerY - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
		}
	}

	private String itemText(int index) {
		int count = adapter.getItemsCount();
		if (count == 0) {
			return null;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else if (index < 0 || index >= count) {
			return null;
		}
		return adapter.getItem(index);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify(this);
		}
		return true;
	}

	/** Moves the items by delta pixels; every whole item height passed changes the current item. */
	private void scrollBy(int delta) {
		scrollingOffset += delta;
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemsCount = adapter.getItemsCount();
		if (cyclic && itemsCount > 0) {
			pos = ((pos % itemsCount) + itemsCount) % itemsCount;
		} else if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemsCount) {
			count = currentItem - itemsCount + 1;
			pos = itemsCount - 1;
		}
		scrollingOffset -= count * itemHeight;
		if (!cyclic && ((pos == 0 && scrollingOffset > 0) || (pos == itemsCount - 1 && scrollingOffset < 0))) {
			scrollingOffset = 0;
		}
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
	}

	public static boolean isScrolling(WheelView view) {
		return view.scrollingPerformed;
	}

	public static Scroller getScroller(WheelView view) {
		return view.scroller;
	}

	public static void cancelScrollMessages(WheelView view) {
		view.animationHandler.removeMessages(MESSAGE_SCROLL);
		view.animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	public static int getCurrentItemIndex(WheelView view) {
		return view.currentItem;
	}

	public static int getItemHeight(WheelView view) {
		return view.itemHeight;
	}

	public static int getScrollingOffset(WheelView view) {
		return view.scrollingOffset;
	}

	public static void setLastScrollY(WheelView view, int y) {
		view.lastScrollY = y;
	}

	public static int getLastScrollY(WheelView view) {
		return view.lastScrollY;
	}

	public static WheelAdapter getWheelAdapter(WheelView view) {
		return view.adapter;
	}

	public static void setNextMessage(WheelView view, int message) {
		cancelScrollMessages(view);
		view.animationHandler.sendEmptyMessage(message);
	}

	public static void startScrolling(WheelView view) {
		view.scrollingPerformed = true;
	}

	public static void doScroll(WheelView view, int delta) {
		view.scrollBy(delta);
	}

	public static Handler getAnimationHandler(WheelView view) {
		return view.animationHandler;
	}

	/** Settles the wheel on the nearest whole item, or finishes at once when it already is. */
	public static void justify(WheelView view) {
		if (view.adapter == null) {
			return;
		}
		view.lastScrollY = 0;
		int offset = view.scrollingOffset;
		int h = view.itemHeight;
		boolean canUp = view.cyclic || view.currentItem > 0;
		boolean canDown = view.cyclic || view.currentItem < view.adapter.getItemsCount() - 1;
		if (offset > h / 2 && canUp) {
			offset -= h;
		} else if (offset < -h / 2 && canDown) {
			offset += h;
		}
		if (offset != 0) {
			view.scroller.forceFinished(true);
			view.scroller.startScroll(0, 0, 0, offset, 400);
			setNextMessage(view, MESSAGE_JUSTIFY);
		} else {
			view.finishScrolling();
		}
	}
}

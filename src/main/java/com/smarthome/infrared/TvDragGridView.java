/*
 * Grid of TV remote keys that measures to its full content height. A long-pressed item can be
 * dragged as a floating image and dropped onto another cell, which swaps the two through
 * TvGridAdapter. Each ACTION_DOWN installs a fresh DragStartListener holding that event. Drag
 * state (position, item size and the floating image) is filled in from outside through the static
 * accessors; onTouchEvent then moves the image, and dropItem swaps on release. Through sendKey,
 * the view also sends or learns keys, using DeviceApi and two handlers bound to the main looper.
 */
package com.smarthome.infrared;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.AppConfig;
import unnamed.DeviceApi;
import unnamed.DragStartListener;
import unnamed.KeyInfo;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import unnamed.TvDragGridDataHandler;
import unnamed.TvDragGridHandler;
import unnamed.TvGridAdapter;
import unnamed.VibrateUtil;

public class TvDragGridView extends GridView {
	/**
	 * Replaced by setItems and read back by getItems; nothing else in this class touches it.
	 */
	private ArrayList items = new ArrayList();
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private int itemWidth;
	private int itemHeight;
	private ImageView dragView;
	/**
	 * Both positions start at 0. onTouchEvent acts only once dragView exists, so these values
	 * matter only after showDragView has run.
	 */
	private int dragPosition;
	private int dropPosition;
	boolean dragEnabled = false;

	public TvDragGridView(Context context) {
		super(context);
	}

	public TvDragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Does nothing when no floating image exists. windowManager is non-null whenever dragView is,
	 * because createDragView assigns the window manager before dragView.
	 */
	private void removeDragView() {
		if (dragView != null) {

			windowManager.removeView(dragView);
			dragView = null;
		}
	}

	/**
	 * Does nothing without a drag image. It sets the alpha to 0.6 on each move, so the image stays
	 * fully opaque from creation until the first move.
	 */
	private void updateDragView(int x, int y) {
		if (dragView != null) {
			windowParams.alpha = 0.6f;
			// Centres the image horizontally on the finger. Example: itemWidth 120 and x 300 give
			// 240. As in createDragView, y is offset by half the item height.
			windowParams.x = x - itemWidth / 2;
			windowParams.y = y - itemHeight / 2;

			windowManager.updateViewLayout(dragView, windowParams);
		}
	}

	/**
	 * Removes any earlier image first, so at most one floating image exists. The image is added
	 * directly to the window manager with TOP|LEFT gravity, so x and y are offsets from the
	 * window's top-left corner, shifted by half the item size. Example: y 500 with itemHeight 80
	 * places the top edge at 460.
	 */
	private void createDragView(Bitmap bitmap, int x, int y) {
		removeDragView();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - itemWidth / 2;
		windowParams.y = y - itemHeight / 2;
		Log.d("drag", "windowParams.y=" + windowParams.y);
		Log.d("drag", "y=" + y);
		Log.d("drag", "itemHeight/2=" + itemHeight / 2);
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(imageView, windowParams);
		dragView = imageView;

	}

	public void setItems(ArrayList items) {
		this.items = items;

	}

	/**
	 * Installs a new DragStartListener on every down event, so a following long press gets the
	 * event that started it. The event is still passed on to GridView's normal intercept logic.
	 */
	public boolean interceptTouchDown(MotionEvent ev) {
		setOnItemLongClickListener(new DragStartListener(this, ev));
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isDrag;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			isDrag = interceptTouchDown(ev);
		} else {
			isDrag = super.onInterceptTouchEvent(ev);
		}
		return isDrag;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry. With AT_MOST the
		// grid reports its full content height instead of a limited, scrolling one, so it can sit
		// inside a scrolling parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling runs only while a floating image exists and the drag position is valid.
		// Afterwards the event always goes on to GridView as well.
		if (dragView != null && dragPosition != AdapterView.INVALID_POSITION) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				updateDragView(x, y);

				break;
			case MotionEvent.ACTION_UP:
				removeDragView();
				dropItem(x, y);
				break;
			case MotionEvent.ACTION_CANCEL:
				removeDragView();
				break;
			}

		}
		return super.onTouchEvent(ev);
	}

	/**
	 * pointToPosition returns INVALID_POSITION when the release point is over no item, and
	 * dropPosition then keeps its previous value. Example: dragging from 2 and releasing over 5
	 * calls swapItems(2, 5), while releasing back over 2 calls swapItems(2, 2).
	 */
	private void dropItem(int x, int y) {

		int tempPosition = pointToPosition(x, y);
		if (tempPosition != AdapterView.INVALID_POSITION) {
			dropPosition = tempPosition;
		}
		if (tempPosition == dragPosition) {
			TvGridAdapter adapter = (TvGridAdapter) this.getAdapter();
			adapter.swapItems(dragPosition, dropPosition);

		} else if (dropPosition != dragPosition) {
			Log.d("drag", "dragPosition: " + dragPosition + " dropPosition: "
					+ dropPosition);
			TvGridAdapter adapter = (TvGridAdapter) getAdapter();
			adapter.swapItems(dragPosition, dropPosition);
		}
		Log.e("drag", "tempPosition:" + tempPosition + "dragPosition: "
				+ dragPosition + " dropPosition: " + dropPosition);

	}

	/**
	 * Given to studyRemoteKey when a studied key is sent from this grid.
	 */
	private Handler studyHandler = new TvDragGridHandler(TvDragGridView.this,
			Looper.getMainLooper());

	/**
	 * Makes the same study-or-send decision as the numeric key screen, with three differences. It
	 * builds a fresh request id on every call, takes the control id from the key itself, and
	 * passes tag 0 to StudyActivity.
	 */
	private void handleKey(KeyInfo keyInfo) {
		String requestId = UUID.randomUUID().toString().replace("-", "");
		
		VibrateUtil.vibrate2(getContext(), 200);
		// 处理按钮事件
		if (keyInfo != null) {
			// 如果未学习不发动发送指令，而是进入学习页面
			if (0 == keyInfo.getStudyStatus()) {

				// 判断是否是可学习版本
				if (1 == AppConfig.logLevel) {
					Intent intent = new Intent(getContext(),
							StudyActivity.class);
					intent.putExtra("control_id", keyInfo.getControlId());
					intent.putExtra("id", keyInfo.getId());
					if (1 == keyInfo.getReStudy()) {
						intent.putExtra("re_study", 1);
					} else {
						intent.putExtra("re_study", 0);
					}
					intent.putExtra("tag", 0);
					intent.putExtra("key_name", keyInfo.getKeyName());
					getContext().startActivity(intent);

				} else {
					showMessage(getResources().getString(
							R.string.cannot_study_warning));
				}
			} else {
				// 试发送指令
				DeviceApi.getInstance(getContext()).studyRemoteKey(requestId, 0,
						keyInfo.getControlId(), keyInfo.getId(), studyHandler);
			}
		} else {
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
				ToastUtil.show3(getContext(), getResources().getString(
						R.string.network_error));
			} else {
				DeviceApi.getInstance(getContext()).getRemoteKeys(
						keyInfo.getRemoteId(), sendHandler);
			}
		}

	}

	private void showMessage(String string) {
		Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
	}

	private Handler sendHandler = new TvDragGridDataHandler(TvDragGridView.this,
			Looper.getMainLooper());

	// Accessors used by the handlers and listeners of this view
	public static ArrayList getItems(TvDragGridView view) {
		return view.items;
	}

	public static void setDropPosition(TvDragGridView view, int dropPosition) {
		view.dropPosition = dropPosition;
	}

	public static void showDragView(TvDragGridView view, Bitmap bitmap, int x,
			int y) {
		view.createDragView(bitmap, x, y);
	}

	public static void sendKey(TvDragGridView view, KeyInfo keyInfo) {
		view.handleKey(keyInfo);
	}

	public static int getDragPosition(TvDragGridView view) {
		return view.dragPosition;
	}

	public static void setDragPosition(TvDragGridView view, int dragPosition) {
		view.dragPosition = dragPosition;
	}

	public static void setItemHeight(TvDragGridView view, int itemHeight) {
		view.itemHeight = itemHeight;
	}

	public static void setItemWidth(TvDragGridView view, int itemWidth) {
		view.itemWidth = itemWidth;
	}

}

package com.smarthome.infrared;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.smarthome.ytsmart.R;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.AppConfig;
import unnamed.CustomGridAdapter;
import unnamed.CustomGridHandler;
import unnamed.CustomGridResultHandler;
import unnamed.DeviceApi;
import unnamed.DragLongClickListener;
import unnamed.KeyInfo;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import unnamed.VibrateUtil;

/**
 * The custom remote's key grid, beside TvDragGridView: a long press outside edit mode re-studies a
 * key, in edit mode it lifts the key, and the key is swapped with the cell it is dropped on.
 */
public class CustomDragGridView extends GridView {
	private ArrayList keyList = new ArrayList();
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragView;
	private int itemWidth;
	private int itemHeight;
	private int dragSrcPosition = AdapterView.INVALID_POSITION;
	private int dragPosition = AdapterView.INVALID_POSITION;

	private Handler studyHandler = new CustomGridHandler(this, Looper.getMainLooper());
	private Handler loadHandler = new CustomGridResultHandler(this, Looper.getMainLooper());

	public CustomDragGridView(Context context) {
		super(context);
	}

	public CustomDragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyList(ArrayList keyList) {
		this.keyList = keyList;
	}

	public void setItems(ArrayList items) {
		this.keyList = items;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The long-click callback has no coordinates, so each down event gets its own listener.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			setOnItemLongClickListener(new DragLongClickListener(this, ev));
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragView != null && dragSrcPosition != AdapterView.INVALID_POSITION) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				windowParams.x = x - itemWidth / 2;
				windowParams.y = y - itemHeight / 2;
				windowManager.updateViewLayout(dragView, windowParams);
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				removeDragView();
				drop(x, y);
			} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
				removeDragView();
				dragSrcPosition = AdapterView.INVALID_POSITION;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void drop(int x, int y) {
		int position = pointToPosition(x, y);
		if (position != AdapterView.INVALID_POSITION) {
			dragPosition = position;
		}
		if (dragPosition != dragSrcPosition) {
			((CustomGridAdapter) getAdapter()).swapItems(dragSrcPosition, dragPosition);
		}
		dragSrcPosition = AdapterView.INVALID_POSITION;
	}

	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}

	private void createDragView(Bitmap bitmap, int x, int y) {
		removeDragView();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - itemWidth / 2;
		windowParams.y = y - itemHeight / 2;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.alpha = 0.6f;
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(imageView, windowParams);
		dragView = imageView;
	}

	/**
	 * An unlearned key opens the study screen (tag 1, this remote), a learned one is sent; a null
	 * key reloads the list of the grid's remote.
	 */
	private void studyKey(KeyInfo keyInfo) {
		VibrateUtil.vibrate2(getContext(), 200);
		if (keyInfo == null) {
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
				ToastUtil.show3(getContext(), getResources().getString(R.string.network_error));
			} else if (keyList.size() > 0) {
				DeviceApi.getInstance(getContext()).getRemoteKeys(
						((KeyInfo) keyList.get(0)).getRemoteId(), loadHandler);
			}
		} else if (0 == keyInfo.getStudyStatus()) {
			if (1 == AppConfig.logLevel) {
				Intent intent = new Intent(getContext(), StudyActivity.class);
				intent.putExtra("control_id", keyInfo.getControlId());
				intent.putExtra("id", keyInfo.getId());
				intent.putExtra("re_study", 1 == keyInfo.getReStudy() ? 1 : 0);
				intent.putExtra("tag", 1);
				intent.putExtra("key_name", keyInfo.getKeyName());
				getContext().startActivity(intent);
			} else {
				ToastUtil.show3(getContext(), getResources().getString(R.string.cannot_study_warning));
			}
		} else {
			String requestId = UUID.randomUUID().toString().replace("-", "");
			DeviceApi.getInstance(getContext()).studyRemoteKey(requestId, 0,
					keyInfo.getControlId(), keyInfo.getId(), studyHandler);
		}
	}

	// Accessors used by the listeners of this view
	public static ArrayList getKeyList(CustomDragGridView view) {
		return view.keyList;
	}

	public static void studyKey(CustomDragGridView view, KeyInfo keyInfo) {
		view.studyKey(keyInfo);
	}

	public static void setDragSrcPosition(CustomDragGridView view, int position) {
		view.dragSrcPosition = position;
	}

	public static void setDragPosition(CustomDragGridView view, int position) {
		view.dragPosition = position;
	}

	public static int getDragPosition(CustomDragGridView view) {
		return view.dragPosition;
	}

	public static void setItemHeight(CustomDragGridView view, int itemHeight) {
		view.itemHeight = itemHeight;
	}

	public static void setItemWidth(CustomDragGridView view, int itemWidth) {
		view.itemWidth = itemWidth;
	}

	public static void startDrag(CustomDragGridView view, Bitmap bitmap, int x, int y) {
		view.createDragView(bitmap, x, y);
	}
}

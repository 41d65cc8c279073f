/*
 * Shows a bitmap on a SurfaceView with one-finger panning and two-finger pinch zoom. State is a
 * zoom factor plus the centre of the visible region in image pixels. updateRects turns these into
 * srcRect, the part of the bitmap shown, and dstRect, where it lands on the surface; clampToBounds
 * then keeps srcRect inside the image, and drawFrame paints the result. setBitmap and
 * surfaceChanged reset the zoom when the image or surface size changes.
 */
package com.smarthome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

@SuppressLint("NewApi")
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback,
		View.OnTouchListener {
	/**
	 * FREE ignores moves, DRAG pans with one finger, and ZOOM scales with two.
	 */
	private final static int TOUCH_FREE = 0;
	private final static int TOUCH_DRAG = 1;
	private final static int TOUCH_ZOOM = 2;
	private int touchMode = TOUCH_FREE;


	
	private Bitmap bitmap;
	private float maxScale = 4;
	private float scale = 1;
	/**
	 * srcRect is in bitmap pixels and dstRect in surface pixels; drawBitmap scales one onto the
	 * other.
	 */
	private Rect srcRect = new Rect(), dstRect = new Rect();
	int imageHeight, imageWidth;
	int viewHeight, viewWidth;

	/**
	 * X of the visible centre in image pixels; clampToBounds keeps it inside the image.
	 */
	private int offsetX;
	private int offsetY; // centre of the visible region in the image
	private PointF lastTouch = new PointF();
	/**
	 * Finger spacing at the previous zoom step, used as the divisor in zoom.
	 */
	private float lastDistance = 0;
	private SurfaceHolder holder = null;

	/**
	 * 构造方法
	 */
	public MySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 加入回调管理器
		holder = this.getHolder();
		holder.addCallback(this);
		// 设置触屏事件
		this.setOnTouchListener(this);
	}

	/**
	 * 重设图片放大缩小
	 */
	private void resetZoom() {
		// Allows four times the image-to-view ratio: a 2000×1000 image in a 1000×500 view gives 4
		// × 2 = 8. An image smaller than the view, say 0.1 of it, gives 0.4, raised to 1, so it
		// cannot zoom.
		maxScale = 4 * Math.min(imageHeight * 1.0f / viewHeight, imageWidth
				* 1.0f / viewWidth);
		maxScale = (float) Math.max(1.0, maxScale);
		scale = 1;
		offsetX = imageWidth / 2;
		offsetY = imageHeight / 2;

		updateRects(); // compute srcRect and dstRect
	}

	/**
	 * 拖移当前位图
	 */
	private void drag(MotionEvent event) {
		PointF curTouch = new PointF();
		curTouch.set(event.getX(), event.getY());
		int dx = (int) curTouch.x - (int) lastTouch.x;
		int dy = (int) curTouch.y - (int) lastTouch.y;
		lastTouch = curTouch;

		// Subtracting the finger movement makes the image follow the finger.
		offsetX -= dx;
		offsetY -= dy;

		clampToBounds();
		drawFrame();
	}

	/**
	 * 限制位图显示的范围
	 */
	private void clampToBounds() {
		// The visible size is kept and only its position moves. With image width 2000, visible
		// width 1000 and offsetX 300, 300 − 500 < 0, so offsetX becomes 500 and srcRect spans 0 to
		// 1000.
		int width = srcRect.right - srcRect.left;
		int height = srcRect.bottom - srcRect.top;

		// keep the visible region inside the image horizontally
		if (offsetX - width / 2 < 0) {
			offsetX = width / 2;
			srcRect.left = 0;
			srcRect.right = width;
		} else if (offsetX + width / 2 >= imageWidth) {
			offsetX = imageWidth - width / 2;
			srcRect.right = imageWidth;
			srcRect.left = srcRect.right - width;
		} else {
			srcRect.left = offsetX - width / 2;
			srcRect.right = srcRect.left + width;
		}

		// the same for height
		if (offsetY - height / 2 < 0) {
			offsetY = height / 2;
			srcRect.top = 0;
			srcRect.bottom = height;
		} else if (offsetY + height / 2 >= imageHeight) {
			offsetY = imageHeight - height / 2;
			srcRect.bottom = imageHeight;
			srcRect.top = srcRect.bottom - height;
		} else {
			srcRect.top = offsetY - height / 2;
			srcRect.bottom = srcRect.top + height;
		}
	}

	/**
	 * 放大图片
	 */
	private void zoom(MotionEvent event) {
		float distance = spacing(event);
		// Ratio to the last spacing: fingers moving from 100 to 150 apart multiply the scale by
		// 1.5.
		float desScale = distance / lastDistance;
		lastDistance = distance;

		scale *= desScale;
		// The scale stays between 1 and maxScale.
		scale = (float) Math.max(1, Math.min(scale, maxScale));

		// updateRects sizes srcRect for the new scale around the old centre, then clampToBounds
		// pulls it back inside the image.
		updateRects();
		clampToBounds();
		drawFrame();
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 更新实际显示尺寸
	 */
	private void updateRects() {
		// A 2000×1000 image in a 1000×1000 view is fitted to 1000×500, so dstRect spans y 250 to
		// 750. At scale 2 the height grows to the view's 1000, and srcRect covers 1000×1000 image
		// pixels around the centre.
		float bitmapRatio = imageWidth * 1.0f / imageHeight;
		float viewRatio = viewWidth * 1.0f / viewHeight;

		int displayWidth;
		int displayHeight;
		// fit the image into the view, keeping its ratio
		if (bitmapRatio < viewRatio) {
			displayHeight = viewHeight; // height is match parent
			displayWidth = (int) (displayHeight * bitmapRatio);
		} else {
			displayWidth = viewWidth; // width is match parent
			displayHeight = (int) (displayWidth / bitmapRatio);
		}

		// Above scale 1 the drawn area grows but never beyond the view; a scale below 1 is reset
		// to 1.
		if (scale > 1) {
			displayWidth = Math.min(viewWidth, (int) (displayWidth * scale));
			displayHeight = Math.min(viewHeight, (int) (displayHeight * scale));
		} else {
			scale = 1;
		}

		dstRect.left = (viewWidth - displayWidth) / 2;
		dstRect.top = (viewHeight - displayHeight) / 2;
		dstRect.right = dstRect.left + displayWidth;
		dstRect.bottom = dstRect.top + displayHeight;

		float dstRatio = displayWidth * 1.0f / displayHeight;

		int visibleWidth, visibleHeight;
		// The visible image area takes the same aspect ratio as dstRect, so the bitmap is not
		// stretched.
		if (dstRatio > bitmapRatio) {
			visibleHeight = (int) (imageHeight / scale);
			visibleWidth = (int) (visibleHeight * dstRatio);
		} else {
			visibleWidth = (int) (imageWidth / scale);
			visibleHeight = (int) (visibleWidth / dstRatio);
		}

		// Centred on the offset, it can extend past the image edge until clampToBounds runs.
		srcRect.left = offsetX - visibleWidth / 2;
		srcRect.top = offsetY - visibleHeight / 2;
		srcRect.right = srcRect.left + visibleWidth;
		srcRect.bottom = srcRect.top + visibleHeight;
	}

	
	private void drawFrame() {
		// nothing to draw yet; do not lock the surface without posting it
		if (bitmap == null) {
			return;
		}
		// lockCanvas returns null while the surface is not available; that frame is then skipped.
		Canvas canvas = this.getHolder().lockCanvas();
		if (canvas != null) {
			// draw to canvas then
			canvas.drawColor(Color.GRAY); // clear screen
			canvas.drawBitmap(bitmap, srcRect, dstRect, null);

			getHolder().unlockCanvasAndPost(canvas); // render
		}
	}

	/**
	 * 设置图片
	 * 
	 * @param bitmap
	 */
	public void setBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return;

		// Locks the class object, so the lock is shared by every instance.
		synchronized (MySurfaceView.class) {
			this.bitmap = bitmap;
			// 判断当前图片尺寸
			if (imageHeight != this.bitmap.getHeight()
					|| imageWidth != this.bitmap.getWidth()) {
				imageHeight = this.bitmap.getHeight();
				imageWidth = this.bitmap.getWidth();
				
				//初始化矩阵
				resetZoom();
			}
			//同时绘制该图片
			drawFrame();
		}
	}

	// Touch event related ////////////////////////////////////////
	// Input events
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer index, so a second finger's events match ACTION_POINTER_DOWN
		// and ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(event.getX(), event.getY());
			touchMode = TOUCH_DRAG;
			break;

		case MotionEvent.ACTION_MOVE:
			if (touchMode == TOUCH_DRAG) {
				drag(event);
			} else {
				// In ZOOM mode, moves with a single pointer are ignored.
				if (event.getPointerCount() != 1) { // using 2 fingers to zoom
													// the image
					zoom(event);
				}
			}

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			float distance = spacing(event);
			// Needing more than 10 pixels keeps the first divisor in zoom away from zero, which
			// would blow up the first ratio.
			if (distance > 10f) { // 2 fingers started
				touchMode = TOUCH_ZOOM;
				lastDistance = distance;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture; panning resumes only after a new ACTION_DOWN.
			touchMode = TOUCH_FREE;
			break;
		}
		// Consuming every event keeps the later MOVE and UP events coming to this listener.
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Each surface size change records the new view size and resets the zoom, so the user's
		// pan and zoom are lost.
		dstRect.set(0, 0, width, height);
		viewHeight = height;
		viewWidth = width;

		resetZoom();
		if (bitmap != null) {
			drawFrame();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}

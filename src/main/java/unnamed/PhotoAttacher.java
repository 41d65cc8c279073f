package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView's picture zoomable: two fingers pinch between 1x and 4x, one finger drags it.
 */
public class PhotoAttacher implements View.OnTouchListener {
	private static final float MAX_SCALE = 4f;

	private final Matrix matrix = new Matrix();
	private final PointF lastTouch = new PointF();
	private float lastDistance;
	private float scale = 1f;
	private boolean zooming = false;

	public void attach(ImageView imageView) {
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageMatrix(matrix);
		imageView.setOnTouchListener(this);
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(event.getX(), event.getY());
			zooming = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = spacing(event);
			zooming = lastDistance > 10f;
			break;
		case MotionEvent.ACTION_MOVE:
			if (zooming && event.getPointerCount() > 1) {
				float distance = spacing(event);
				float factor = Math.max(1f, Math.min(scale * distance / lastDistance, MAX_SCALE)) / scale;
				scale *= factor;
				lastDistance = distance;
				matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
			} else if (!zooming) {
				matrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
				lastTouch.set(event.getX(), event.getY());
			}
			((ImageView) v).setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			lastTouch.set(event.getX(keep), event.getY(keep));
		case MotionEvent.ACTION_UP:
			zooming = false;
			break;
		}
		return true;
	}
}

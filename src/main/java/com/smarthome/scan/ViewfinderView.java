package com.smarthome.scan;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: a dimmed border around the square that the code is to be held
 * in, a laser line across it, the points that the decoder finds, and the code once it is read.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square in the middle, five eighths of the shorter side. */
    Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(getResources().getColor(R.color.viewfinder_mask));
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(getResources().getColor(R.color.viewfinder_frame));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.viewfinder_laser));
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
            }
            possibleResultPoints.clear();
        }
        postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
    }

    /** Clears the code read last, for a new scan. */
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /** Shows the picture of the code that was read in place of the laser line. */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }
}

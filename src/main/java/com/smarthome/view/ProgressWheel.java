package com.smarthome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smarthome.ytsmart.R;

import unnamed.CanvasDrawer;

/**
 * 转圈的加载指示: 一段圆弧绕着圆环不停旋转, 可见时才转
 */
public class ProgressWheel extends View implements CanvasDrawer {
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float spinSpeed = 230f; // 度每秒
	private float angle;
	private long lastTime;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_barColor, 0xAA000000));
		barPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_matProg_barWidth, 4 * density));
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_rimColor, 0x00FFFFFF));
		rimPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_matProg_rimWidth, 4 * density));
		spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed / 360f) * 360f;
		a.recycle();
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = barPaint.getStrokeWidth();
		bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
				getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
		canvas.drawArc(bounds, 360, 360, false, rimPaint);
		long now = System.currentTimeMillis();
		if (lastTime != 0)
			angle = (angle + spinSpeed * (now - lastTime) / 1000f) % 360f;
		lastTime = now;
		draw(canvas, angle);
		if (getVisibility() == VISIBLE)
			postInvalidateOnAnimation();
	}

	/** 在转过的角度处画出圆弧 */
	@Override
	public void draw(Canvas canvas, float accumulateDU) {
		canvas.drawArc(bounds, accumulateDU - 90, 90, false, barPaint);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		lastTime = 0;
		if (visibility == VISIBLE)
			invalidate();
	}
}

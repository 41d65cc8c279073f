/*
 * Draws a line chart of double values over a white grid. setValues stores the data and triggers a
 * redraw; onDraw, only when values exist, lays out the axes first and then plots the points.
 * drawAxes refills pointXs with one X per labelled column, and drawData reads those positions by
 * value index, so values may have at most columnCount - 1 entries.
 */
package com.smarthome.view;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public class CustomChartView extends View {
	private Paint gridPaint;
	private Paint pointPaint;
	private Paint textPaint;
	private Paint linePaint;
	private Paint ringPaint;

	private double[] values;
	public String[] xLabels;
	public ArrayList pointXs=new ArrayList();
	
	// 高亮点的索引
	public int highlightIndex = 0;
	
	// 网格行数
	private int rowCount = 10;
	private int columnCount = 10;

	private float maxLabelWidth;
	private float textHeight;
	private float	plotWidth	;

	public void setHighlightIndex(int highlightIndex) {
		this.highlightIndex = highlightIndex;
	}

	public void setGridSize(int w, int h) {
		plotWidth	= w;
		
		// Uses integer division: w=300 and h=50 give 7 rows, and h=0 throws ArithmeticException.
		// plotWidth also serves as the value range that is mapped onto the grid height.
		this.rowCount = w / h + 1;

	}

	private float rowHeight;
	private float columnSpacing;
	private float columnStep ;

	public void setValues(double[] val) {
		this.values = val;
		// 重绘
		invalidate();
	}
	public void  setXLabels(String[] labels){
		this.xLabels=labels;
	}

	public void setColumns(int width, int count) {
		this.columnCount = count;
		this.columnSpacing=width;
	}

	private void computeLayout() {

		// maxLabelWidth only grows, measured on each value's default string form, so the left
		// margin never shrinks when smaller values are set.
		for (double value : values) {
			float wid = textPaint.measureText(value + "");
			if (wid > maxLabelWidth) {
				maxLabelWidth = wid;
			}
		}
		
		textHeight = this.textPaint.getFontMetrics().descent - this.textPaint.getFontMetrics().ascent;

		// Each size is derived only while it is still zero, so it is fixed at the first draw (or
		// by setGridSize and setColumns) and later resizes keep it. rowHeight splits the height
		// above one text line into rowCount + 1 bands.
		if (plotWidth==0) 
			plotWidth = this.getWidth() - maxLabelWidth  ;
		if (this.rowHeight ==0) 
			this.rowHeight = (this.getHeight() - this.textHeight) / (this.rowCount + 1);

		if (this.columnSpacing == 0) 
			this.columnSpacing = (this.getWidth() - this.maxLabelWidth) / this.columnCount;
		if(this.columnStep == 0)
			this.columnStep = (this.getWidth() - this.maxLabelWidth) / this.columnCount;
	}

	public CustomChartView(Context context) {
		super(context);
		initPaints(context);
	}

	public CustomChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	public CustomChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	private void initPaints(Context context) {
		// 设置网格画笔
		gridPaint = new Paint();
		// 设置画笔为抗锯齿
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(Color.WHITE);
		gridPaint.setFakeBoldText(true);
		gridPaint.setStrokeWidth(1.5f);

		// 设置点的画笔
		pointPaint = new Paint();
		pointPaint.setColor(Color.parseColor("#FFCC66"));// 设置画笔颜色
		pointPaint.setFakeBoldText(true);
		pointPaint.setStrokeWidth(30f);

		ringPaint = new Paint();
		ringPaint.setColor(Color.WHITE);// 设置画笔颜色
		ringPaint.setFakeBoldText(true);
		ringPaint.setStrokeWidth(50f);
		
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);// 设置画笔颜色
		textPaint.setFakeBoldText(true);
		textPaint.setTextSize(40f);
		linePaint = new Paint();
		linePaint.setColor(Color.WHITE);// 设置画笔颜色
		linePaint.setFakeBoldText(true);
		linePaint.setTextSize(40f);
	}

	private void drawData(Canvas canvas) {

		float maxShouldCount = this.rowCount * this.rowHeight;
		// step is value units per pixel. Example: rowCount 10, rowHeight 40 and plotWidth 800 give
		// maxShouldCount 400 and step 2, so a value of 100 lands at y 390 and 0 lands at 440, on
		// the bottom grid line.
		float step = this.plotWidth / maxShouldCount;
		for (int i = 0 ; i < this.values.length; i++) {

			float x = (float) pointXs.get(i);
			float y = (float) (maxShouldCount - (this.values[i] / step) + this.rowHeight);
			canvas.drawCircle(x, y - this.textHeight / 2, 10, ringPaint);
			canvas.drawCircle(x, y - this.textHeight / 2, 7, pointPaint);
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cur);
			int iw = bmp.getWidth();
			int ih = bmp.getHeight();
			// The marker image is centred above the point. The value text is drawn a third of the
			// image height above the point, centred by the alignment that drawAxes left on
			// textPaint.
			canvas.drawBitmap(bmp, x - iw/2, y - ih -this.textHeight / 2, pointPaint);
			canvas.drawText(String.valueOf(this.values[i]), x, y-ih/3 -this.textHeight / 2, textPaint);
			if (i != this.values.length -1) {
				float yNext = (float) (maxShouldCount - (this.values[i + 1] / step) + this	.rowHeight);
				float xNext = (float) pointXs.get(i+1);
				canvas.drawLine(x, y - this.textHeight / 2	, xNext, yNext	- this.textHeight / 2,	this.linePaint);
			}
		}
	}

	// 绘制坐标系
	private void drawAxes(Canvas canvas) {
		this.pointXs.clear();
		computeLayout();
		// 绘制底部基线
		for (int i = 0; i <= this.rowCount; i ++) {
			float startY = i * this.rowHeight + this.rowHeight;
			if(i == this.rowCount){
				Log.e("绘制Y轴坐标值", "XlineCount=" + i + "[]startY="+startY);
				canvas.drawLine(this.maxLabelWidth +5 , startY - this.textHeight / 2, 
						this.maxLabelWidth + this.columnCount * this.columnSpacing - this.columnSpacing-this.columnSpacing -5 , startY - this.textHeight / 2, gridPaint);
				
			}
			
			textPaint.setTextAlign(Paint.Align.RIGHT);
			
			
		}
		for(int i=0;i<this.columnCount;i++){
			// Each line sits 25 px left of a multiple of the spacing, so column 0 falls off the
			// left edge; with spacing 100, lines are at -25, 75, 175 and so on.
			float startX = (this.columnSpacing * i) - 25;
			canvas.drawLine( startX, 0, startX, this.getHeight() - this.textHeight - this.textHeight / 2, gridPaint);
			textPaint.setTextAlign(Paint.Align.CENTER);
			//圆点为第一个X，不显示label，从第二个点开始显示label
			if(i!=0){
				pointXs.add(startX);
				canvas.drawText(xLabels[i-1], startX, this.getHeight() -  this.textHeight / 2, textPaint);
			}
			
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		if (this.values != null) {
			// 绘制坐标系
			drawAxes(canvas);
			// 绘制数据点
			drawData(canvas);
			super.onDraw(canvas);
		}
	}
}

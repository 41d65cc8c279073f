/*
 * Builds a row of three indicator images in code and tracks which one is current, starting with
 * the first. start2 sets a running flag and starts a worker thread, passing it a handler bound to
 * the main looper. The static accessors let other classes read and replace the current image, read
 * the image array and check the flag. stop only clears the flag.
 */
package com.smarthome.startup;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.DensityUtil;
import unnamed.IndicatorHandler;
import unnamed.IndicatorRunnable;

public final class IndicatorView extends LinearLayout
{
	private boolean running;
	private ImageView current;
	private final ImageView[] indicators = new ImageView[ 3 ];
	
	public IndicatorView( Context context,AttributeSet attrs )
	{
		super( context,attrs );
		// -2 is WRAP_CONTENT for both width and height.
		setLayoutParams( new LinearLayout.LayoutParams( -2,-2 ) );
		
		// One params object with 10dp side margins is shared by all three images.
		LayoutParams params = new LayoutParams( -2,-2 );
		params.leftMargin = DensityUtil.toPx( context, 10.0F );
		params.rightMargin = DensityUtil.toPx( context, 10.0F );
		
		for( int i = 0; i < indicators.length; i++ )
		{
			ImageView imageView = new ImageView( context,attrs );
			imageView.setLayoutParams( params );
			
			// Only index 0 starts enabled, which matches the current image set after the loop.
			if( i == 0 )
				imageView.setEnabled( true );
			else
				imageView.setEnabled( false );
			
			imageView.setImageResource( R.drawable.indicator );
			addView( imageView, i );
			indicators[ i ] = imageView;
		}
		
		this.current = indicators[ 0 ];
	}
	
	// 供辅助类访问内部状态的静态方法
	public static ImageView getCurrent( IndicatorView view )
	{
		return view.current;
	}
	
	public static void setCurrent( IndicatorView view,ImageView current )
	{
		view.current = current;
	}
	
	public static ImageView[] getIndicators( IndicatorView view )
	{
		return view.indicators;
	}
	
	public static boolean isRunning( IndicatorView view )
	{
		return view.running;
	}
	
	//启动指示器动画
	public final void start2()
	{
		running = true;
		IndicatorHandler handler = new IndicatorHandler( this,Looper.getMainLooper() );
		new Thread( new IndicatorRunnable( this,handler ) ).start();//开启线程,通过Handler在主线程更新界面
	}
	
	public void  stop()
	{
		// Nothing here interrupts or joins the thread; the flag can only be read through
		// isRunning.
		this.running = false;
	}
}

/*
 * Inflates the home layout into itself; a long press on the logo opens TestActivity.
 */
package com.smarthome.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.smarthome.ytsmart.R;
import com.smarthome.main.TestActivity;

/**
 * @Description: 我的家view
 */
public class MyHomeView extends RelativeLayout implements View.OnLongClickListener
{
	public MyHomeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public MyHomeView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews()
	{
		inflate(getContext(), R.layout.activity_my_home, this);
		
		findViewById(R.id.ivLogo).setOnLongClickListener(this); // 长按
		
	}

	@Override
	public boolean onLongClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ivLogo:
				// 启动测试
				getContext().startActivity(new Intent(getContext(), TestActivity.class));
				break;

			default:
				break;
		}
		// Returning true consumes every long press, so no click follows it.
		return true;
	}


	
	
}

/*
 * Shows a device detail page with a fixed title, a back button handled by
 * ShopInfoFinishClickListener, and a service icon in the title bar whose taps go to
 * ShopInfoUnderDevelopmentListener.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import unnamed.ShopInfoFinishClickListener;
import unnamed.ShopInfoUnderDevelopmentListener;
import unnamed.ActivityTracker;

public class ShopInfoActivity extends BaseActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_info);
		//返回键的处理
		findViewById(R.id.common_titlebar_image_back).setOnClickListener(new ShopInfoFinishClickListener(ShopInfoActivity.this));
		((TextView)findViewById(R.id.common_titlebar_text_title)).setText("设备详情");
		// The right-hand image slot of the shared title bar is made visible and reused as the
		// service button.
		ImageView jianhao = (ImageView)findViewById(R.id.common_titlebar_image_right);
		jianhao.setVisibility(View.VISIBLE);
		jianhao.setImageResource(R.drawable.kefu);
		jianhao.setOnClickListener(new ShopInfoUnderDevelopmentListener(ShopInfoActivity.this));
		//商品显示
		ImageView shopImage=(ImageView)findViewById(R.id.shop_info_image);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
}

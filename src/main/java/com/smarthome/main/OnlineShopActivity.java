/*
 * Shows a shop screen: a title bar with back and service buttons, a hotline button, and a grid of
 * eight fixed products built in initFields. Grid taps and the hotline button are handled by
 * separate listener classes that receive this activity. callPhone and getInflater give those
 * classes access to the private dialing method and to the inflater.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.OnlineInfo;
import unnamed.OnlineShopCloseListener;
import unnamed.OnlineShopDevelopingListener;
import unnamed.OnlineShopDialListener;
import unnamed.OnlineShopItemClickListener;
import unnamed.OnlineShopAdapter;
import unnamed.ActivityTracker;

public class OnlineShopActivity extends BaseActivity{	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_shop);
		//返回键的处理
		findViewById(R.id.common_titlebar_image_back).setOnClickListener(new OnlineShopCloseListener(OnlineShopActivity.this));
		((TextView)findViewById(R.id.common_titlebar_text_title)).setText(getResources().getString(R.string.main_tab_shop2));
		//客服
		ImageView kefu = (ImageView)findViewById(R.id.common_titlebar_image_right);
		kefu.setVisibility(View.VISIBLE);
		kefu.setImageResource(R.drawable.kefu);
		kefu.setOnClickListener(new OnlineShopDevelopingListener(this));		
		//客服电话
		findViewById(R.id.tel).setOnClickListener(new OnlineShopDialListener(OnlineShopActivity.this));
		initFields();
	}
	
	
	
	/**
	 * Builds the product list locally, with no network call. Index i takes imgId[i] as its image,
	 * i as its shop id, and its name and price from the matching case. The loop bound 8 must not
	 * exceed the length of imgId, or imgId[i] throws ArrayIndexOutOfBoundsException.
	 */
	private void initFields() {
		ArrayList<OnlineInfo> shopList=null;
		GridView shop=(GridView)findViewById(R.id.shopgrid);
		shopList=new ArrayList<OnlineInfo>();
		int imgId[] = {R.drawable.online_1, R.drawable.online_2,
						R.drawable.online_3, R.drawable.online_4,
						R.drawable.online_5, R.drawable.online_6,
						R.drawable.online_7, R.drawable.online_8};
		for (int i = 0; i < 8; i++) {
			OnlineInfo temp=new OnlineInfo();
			temp.setImgId(imgId[i]);
			temp.setShopId(i);
			
			switch(i){
			case 0:
				temp.setName("智能网关");
				temp.setPrice("¥1200元");
				break;
			case 1:
				temp.setName("智能开关(1)键");
				temp.setPrice("¥318元");
				break;
			case 2:
				temp.setName("智能开关(2)键");
				temp.setPrice("¥358元");
				break;
			case 3:
				temp.setName("智能开关(3)键");
				temp.setPrice("¥398元");
				break;
			case 4:
				temp.setName("智能遥控插座");
				temp.setPrice("¥400元");
				break;
			case 5:
				temp.setName("智能网关");
				temp.setPrice("待定");
				break;
			case 6:
				temp.setName("网络摄像机");
				temp.setPrice("待定");
				break;
			case 7:
				temp.setName("网络摄像机");
				temp.setPrice("待定");
				break;
			default:
				break;
			}
			
			shopList.add(temp);
		}		
		
		
		shop.setAdapter(new OnlineShopAdapter(this,OnlineShopActivity.this,shopList));
		shop.setOnItemClickListener(new OnlineShopItemClickListener(this));
	}
	/*
	 * 打电话
	 */
	private void dialNumber(String phoneNumber) {
		// Looks up the hidden getITelephony method of TelephonyManager by reflection and makes it
		// accessible. If the lookup fails, the stack trace is printed and dialing is skipped.
		Method method = null;
		try {
			method = TelephonyManager.class.getDeclaredMethod("getITelephony");
			method.setAccessible(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (method == null) {
			return;
		}
		try {
			// Invokes getITelephony on the system TelephonyManager, then finds dial(String) on the
			// returned object and calls it. A null result or any reflection failure ends the call,
			// with only a printed stack trace.
			Object telephony = method.invoke((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
			if (telephony == null) {
				return;
			}
			Method dialMethod = telephony.getClass().getDeclaredMethod("dial", String.class);
			dialMethod.invoke(telephony, phoneNumber);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}
	
	public static LayoutInflater getInflater(OnlineShopActivity onlineShopActivity) {
		return onlineShopActivity.inflater;
	}

	/**
	 * Static bridge so classes outside this one can call the private dialNumber.
	 */
	public static void callPhone(OnlineShopActivity onlineShopActivity, String phoneNumber) {
		onlineShopActivity.dialNumber(phoneNumber);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
}

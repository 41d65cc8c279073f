/*
 * Runs the app's main screen: a TabActivity with a home tab (MyHomeUpdateActivity) and a life tab
 * (MyLifeActivity) under a top bar, plus a sliding side menu. The top bar's buttons and the menu's
 * entries all go through the one onClick switch. onCreate builds the sliding menu, wires the
 * views, adds the tabs in a fixed order, shows the first-run mask for tab 0 and registers a
 * GatewayStatusReceiver, which onDestroy unregisters. The back key first closes the menu;
 * otherwise it needs two presses within 2 seconds to finish, and exiting clears
 * AppConfig.serverAddress.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.smarthome.camera.CameraListActivity;
import com.smarthome.energy.EnergyMainActivity;
import com.smarthome.infrared.ControlActivity;
import com.smarthome.view.SlidingMenu;
import com.smarthome.view.TopBarView;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.LogoutCancelListener;
import unnamed.GatewayApi;
import unnamed.GatewayStatusReceiver;
import unnamed.LogoutConfirmListener;
import unnamed.MainMessageHandler;
import unnamed.MessageDialogBuilder;
import unnamed.NetworkUtil;
import unnamed.PopupMaskClickListener;
import unnamed.TabChangeListener;
import unnamed.ToastUtil;

/**
 * 主界面
 */
public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * The side menu built in onCreate; the back key and the top bar's left button both check
	 * whether it is showing before they act.
	 */
	private SlidingMenu slidingMenu;

	// 我的家庭、我的生活布局
	protected LinearLayout homeLayout, lifeLayout;
	// wifi设置、个人中心布局
	private RelativeLayout wifiLayout, personalLayout;

	/**
	 * Top bar whose left and right buttons both call onClick; it starts with a placeholder status
	 * and the current AppConfig.serverAddress as gateway name.
	 */
	private TopBarView topBar;

	// 这个类的类名
	private static final String className = MainActivity.class.getName();

	// 需要点击的控件id数组
	private int[] clickableIds = { R.id.tvTime, R.id.tvGw, R.id.tvInfrared, R.id.tvEnergy, R.id.tvShare,
			R.id.tvAbout, R.id.tvLayout, R.id.tvPersonal, R.id.tvOrderOnline };

	/**
	 * Shows the current AppConfig.serverAddress; other classes reach it through getNameText.
	 */
	private TextView nameText;
	/**
	 * Rebuilt on each logout tap, and each of its two button listeners receives this activity.
	 */
	private MessageDialogBuilder alertDialog;

	/**
	 * Time of the last back press that showed the exit toast. It is 0 until the first press, so
	 * the first press always shows the toast, because the current time minus 0 exceeds 2000.
	 */
	private long lastBackPressTime;

	/**
	 * Static accessor so code outside this class can change the gateway name label.
	 */
	public static TextView getNameText(MainActivity mainActivity) {
		return mainActivity.nameText;
	}

	public static String getClassName() {
		return className;
	}

	/**
	 * Bound to the main looper, so messages sent to it, such as the result of updateTime in
	 * onClick, run on the UI thread.
	 */
	private Handler handler = new MainMessageHandler(this, Looper.getMainLooper());

	/**
	 * Registered in onCreate; onDestroy unregisters it and sets it to null.
	 */
	private GatewayStatusReceiver receiver;

	// 首次进入时显示引导遮罩，点击后不再显示
	private void showTipOnce(String prefKey, LinearLayout targetLayout) {
		// A missing key reads as false, so the mask shows until the key is stored; the click
		// listener receives the same key and layout.
		SharedPreferences sharedPreferences = getSharedPreferences("POPMASK",
				MODE_WORLD_READABLE);
		boolean isShowTip = sharedPreferences.getBoolean(prefKey, false);

		if (!isShowTip) {
			targetLayout.setVisibility(View.VISIBLE);
			targetLayout
					.setOnClickListener(new PopupMaskClickListener(this, targetLayout, prefKey));
		}
	}

	public static TopBarView getTopBar(MainActivity mainActivity) {
		return mainActivity.topBar;
	}

	// 显示当前标签对应的引导遮罩
	public void showTipForTab(int index) {
		// Index 0 is the home tab and 1 the life tab, matching the order of addTab in onCreate;
		// any other index shows no mask.
		if (index == 0) {
			showTipOnce("HOME_STATE", homeLayout);
		} else if (1 == index) {
			showTipOnce("LIFE_STATE", lifeLayout);
		}
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down event is handled here; the matching key-up still goes to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
				// 当前时间与上一次事件时间对比，大于2秒钟未执行退出操作，则重新记录时间，弹出Toast提示用户
				// 否则退出应用
				ToastUtil.showAlways(this,
						getResources().getString(R.string.onetime_exit),
						2130837942);
				// Example: a press at 10000 ms shows the toast and stores 10000; a second press at
				// 11500 ms has a gap of 1500, not over 2000, so the else branch finishes the
				// activity.
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				// With the address cleared, the energy entry's isEmpty check treats no gateway as
				// bound until the address is set again.
				AppConfig.serverAddress = "";
			}

			// Every back key-down is consumed here, so super never sees it and the default back
			// handling does not run.
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {

		Intent intent = null;

		switch (v.getId()) {

		case R.id.right_icon_btn: // the top bar's right button
			// 添加摄像头播放功能
			Intent cameraIntent = new Intent(this, CameraListActivity.class);
			startActivity(cameraIntent);

			break;

		case R.id.left_icon_btn: // the top bar's left button
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else {
				slidingMenu.showMenu();
			}

			break;

		// Opens the system Wi-Fi settings screen with a slide-in animation.
		case R.id.llNetWork:
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;

		case R.id.tvGw:
			startActivity(new Intent(this, GatewayActivity.class));
			break;

		case R.id.tvPersonal:
		case R.id.rlUser:
			startActivity(new Intent(this, PersonalActivity.class));
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;

		case R.id.tvTime:
			// Without a network the tap only shows a toast and returns before any gateway call.
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showAlways(this,
						getResources().getString(R.string.connWifiTips),
						2130837942);
				return;
			}
			ToastUtil.showAlways(this, getResources().getString(R.string.school_gw),
					2130837942);
			// The time update result comes back on handler, on the main looper.
			GatewayApi.getInstance(this).updateTime(handler);
			break;

		case R.id.tvEnergy:
			// Energy needs a bound gateway, so an empty serverAddress stops here with a toast;
			// exiting through the back key also empties it.
			if (TextUtils.isEmpty(AppConfig.serverAddress)) {
				ToastUtil.show2(this,
						getResources().getString(R.string.setting_isbound),
						0);
				return;
			}

			intent = new Intent(this, EnergyMainActivity.class);
			startActivity(intent);
			break;

		case R.id.tvInfrared:
			intent = new Intent(this, ControlActivity.class);
			startActivity(intent);
			break;

		case R.id.tvShare:
			// 跳转到分享界面
			String shortQrCode = "http://img5q.duitang.com/uploads/item/201203/01/20120301131655_LAeBx.png";
			intent = new Intent(this, ShareActivity.class);
			// The share screen receives the flag "1" and the fixed image string as QR_CODE.
			intent.putExtra("flag", "1");
			intent.putExtra("QR_CODE", shortQrCode);
			startActivity(intent);

			break;

		case R.id.tvAbout:
			intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			break;

		case R.id.tvLayout:

			// 注销用户操作
			alertDialog = new MessageDialogBuilder(this);
			alertDialog.setTitle(getResources().getString(R.string.layout));
			alertDialog.setPositiveButton(getResources().getString(R.string.ok),
					new LogoutConfirmListener(this));

			alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
					new LogoutCancelListener(this));
			// What logout or cancel does lives in the two listeners; this case only builds and
			// shows the dialog.
			alertDialog.create().show();
			break;

		case R.id.tvOrderOnline:
			intent = new Intent(this, OnlineShopActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, which all look up views in
		// activity_main.
		setContentView(R.layout.activity_main);

		// 设置滑动菜单
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(0);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		// 阴影资源
		slidingMenu.setShadowDrawable(2130838083);
		// 设置滑动菜单视图的偏移量
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置触摸模式
		slidingMenu.setTouchModeAbove(2);
		slidingMenu.attachToActivity(this, 1);
		// 淡入淡出程度
		slidingMenu.setFadeDegree(0.35f);
		// 为侧滑菜单设置布局
		slidingMenu.setMenu(R.layout.main_left);

		// 右侧界面控制部分
		topBar = (TopBarView) findViewById(R.id.topBarView);
		topBar.setRightBackground(2130838040);
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);

		topBar.setStatusText("正在获取...");
		topBar.setGatewayName(AppConfig.serverAddress);

		// tvUName shows AppConfig.serverPath and tvCurGw the serverAddress; both are read once
		// here and not refreshed by this class.
		TextView homeNameText = (TextView) findViewById(R.id.tvUName);
		nameText = (TextView) findViewById(R.id.tvCurGw);
		homeNameText.setText(AppConfig.serverPath);
		nameText.setText(AppConfig.serverAddress);

		// 菜单以及事件处理
		View homeIndicator = getLayoutInflater().inflate(R.layout.main_home_tab_layout, null);
		View lifeIndicator = getLayoutInflater().inflate(R.layout.main_life_tab_layout, null);

		TextView homeImg = (TextView) homeIndicator.findViewById(R.id.tvHomeTab);
		TextView lifeImg = (TextView) lifeIndicator.findViewById(R.id.tvLifeTab);

		homeImg.setBackgroundResource(2130838092);
		lifeImg.setBackgroundResource(2130838093);

		// Every id in clickableIds must exist in activity_main, or findViewById returns null and
		// this loop throws.
		for (int i = 0; i < clickableIds.length; i++) {
			findViewById(clickableIds[i]).setOnClickListener(this);
		}

		homeLayout = (LinearLayout) findViewById(R.id.llHomeMaskLayer);
		lifeLayout = (LinearLayout) findViewById(R.id.llLifeMaskLayer);

		wifiLayout = (RelativeLayout) findViewById(R.id.llNetWork);
		wifiLayout.setOnClickListener(this);
		personalLayout = (RelativeLayout) findViewById(R.id.rlUser);
		personalLayout.setOnClickListener(this);

		// The order of the tabs added here fixes the indices showTipForTab uses: myHome is 0 and
		// myLife is 1.
		TabHost tabHost = getTabHost();

		Intent intent = new Intent(this, MyHomeUpdateActivity.class);

		tabHost.addTab(tabHost.newTabSpec("myHome").setIndicator(homeIndicator).setContent(intent));

		Intent intent2 = new Intent(this, MyLifeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("myLife").setIndicator(lifeIndicator).setContent(intent2));

		tabHost.setOnTabChangedListener(new TabChangeListener(this));

		// The first tab is current at start, so its mask is checked here directly instead of
		// waiting for a tab change.
		showTipForTab(0);

		// 注册网关状态广播接收器
		receiver = new GatewayStatusReceiver(this);
		// The receiver gets the gate_chage and gate_none broadcasts.
		IntentFilter intentFileter = new IntentFilter("com.smarthome.main.MainActivity.gate_chage");
		intentFileter.addAction("com.smarthome.main.MainActivity.gate_chage");
		intentFileter.addAction("com.smarthome.main.MainActivity.gate_none");
		registerReceiver(receiver, intentFileter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume reports this activity to ActivityTracker.
		ActivityTracker.track(this);
	}

}

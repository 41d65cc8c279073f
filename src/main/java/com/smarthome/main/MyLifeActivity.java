/*
 * Shows a page with a user name and background image read from preferences, plus a grid of scenes
 * loaded from the gateway with pull-to-refresh. onCreate registers a broadcast receiver, works out
 * the image host, binds the views and starts the first scene-list request, and onDestroy
 * unregisters the receiver. Every Handler here is bound to the main looper, so replies from
 * GatewayApi, the grid adapter and the image download run on the UI thread. The static getters
 * give the handler and receiver classes, which take this activity in their constructors, access to
 * its private views and handlers.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.smarthome.scene.SceneAddActivity;
import com.smarthome.view.ProgressWheel;

import java.io.File;

import unnamed.RefreshListener;
import unnamed.MessageListAdapter;
import unnamed.GatewayApi;
import unnamed.AppConfig;
import unnamed.LifeMessageHandler;
import unnamed.LifeSaveHandler;
import unnamed.LifeNameHandler;
import unnamed.LifeErrorHandler;
import unnamed.LifeListHandler;
import unnamed.MyLifeBackgroundHandler;
import unnamed.MyLifeNotifyReceiver;
import unnamed.StorageUtil;
import unnamed.PrefsUtil;
import unnamed.ToastUtil;
import unnamed.ImageDownloadTask;
import unnamed.NetworkUtil;
import unnamed.ActivityTracker;

public class MyLifeActivity extends BaseActivity implements View.OnClickListener, RefreshListener {
	private static final String TAG = MyLifeActivity.class.getName();
	private LinearLayout backgroundLayout;
	private TextView nameView;
	private ImageView addButton;
	// 网格视图
	private GridView deviceGrid;
	private MessageListAdapter gridAdapter;
	/**
	 * Receives the scene-list reply both for the first load in onCreate and for every
	 * pull-to-refresh request.
	 */
	private Handler dataHandler = new LifeListHandler(this,
			Looper.getMainLooper());
	private Handler gridHandler = new LifeMessageHandler(this,
			Looper.getMainLooper());
	private Handler shopHandler = new LifeSaveHandler(this,
			Looper.getMainLooper());
	private Handler refreshHandler = new LifeNameHandler(this,
			Looper.getMainLooper());
	private Handler qrHandler = new LifeErrorHandler(this,
			Looper.getMainLooper());
	// 下拉刷新布局
	private SwipeRefreshLayout refreshLayout;
	// 广播接收器
	private MyLifeNotifyReceiver receiver;
	private String host;
	private static RefreshListener refreshCallback;

	private ProgressWheel progressWheel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_life);
		// 注册广播接收器
		receiver = new MyLifeNotifyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.smarthome.main.MainActivity.gate_chage");
		filter.addAction("com.smarthome.main.MainActivity.add_scene");
		filter.addAction("com.smarthome.main.MainActivity.show_add_btn_scene");
		// Paired with unregisterReceiver in onDestroy, so the three actions are heard for the
		// activity's whole life.
		registerReceiver(receiver, filter);

		host = (AppConfig.serverUrl + "smarthome_api/").substring(0, (AppConfig.serverUrl + "smarthome_api/")
				.indexOf("smarthome") - 1);
		Log.e(TAG, "host : " + host);

		initViews();
		//显示用户名和背景图片
		loadSavedInfo();
		//下拉刷新
		refreshLayout.setRefreshing(true);
		GatewayApi.getInstance(this).getSceneList(dataHandler);
	}

	// 从SharedPreferences读取背景和用户名信息
	private void loadSavedInfo() {
		String name = PrefsUtil.getString2(this,
				AppConfig.serverAddress + "mylife_name", "null");
		String picUrl = PrefsUtil.getString2(this, AppConfig.serverAddress
				+ "mylife_picurl", "null");
		if (!TextUtils.isEmpty(name) && !"null".equals(name)
				&& !TextUtils.isEmpty(picUrl) && !"null".equals(picUrl)) {
			nameView.setText(name);
			loadBackground(picUrl);
		}
	}

	/**
	 * Receives the result of ImageDownloadTask on the main thread.
	 */
	Handler downloadHandler = new MyLifeBackgroundHandler(this,
			Looper.getMainLooper());

	/**
	 * Uses the last path segment of backgroundUrl as the cache file name: "/img/bg.jpg" is stored
	 * as "bg.jpg" in downloadImageDir, and a URL with no slash is used whole because lastIndexOf
	 * returns -1. A cached file is decoded and applied at once. Otherwise the image is fetched
	 * from host plus backgroundUrl, and only when the SD card is mounted.
	 */
	public void loadBackground(String backgroundUrl) {
		if (TextUtils.isEmpty(backgroundUrl)) {
			return;
		}
		int nameIndex = backgroundUrl.lastIndexOf("/");
		Log.e(TAG, "nameIndex : " + nameIndex);
		String fileName = backgroundUrl.substring(nameIndex + 1,
				backgroundUrl.length());
		Log.e(TAG, "fileName : " + fileName);
		String filePath = AppConfig.downloadImageDir + File.separator
				+ fileName;

		File file = new File(filePath);
		if (file.exists()) {
			Log.e(TAG, "图片已存在...");
			Drawable drawble = BitmapDrawable.createFromPath(filePath);
			backgroundLayout.setBackgroundDrawable(drawble);
		} else {
			Log.e(TAG, "图片不存在...");
			if (StorageUtil.isSdCardMounted()) {
				// The joined URL has a slash between host and path only if backgroundUrl starts
				// with one.
				String downImgUrl = host + backgroundUrl;
				Log.e(TAG, "下载图片地址downImgUrl == " + downImgUrl);
				// 异步下载图片
				new ImageDownloadTask(progressWheel, downloadHandler)
						.execute(downImgUrl);
			} else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.download_image_storage_null), Toast.LENGTH_LONG).show();
			}
		}
	}

	public void initViews() {
		progressWheel = (ProgressWheel) findViewById(R.id.progress_bar);
		backgroundLayout = (LinearLayout) findViewById(R.id.mylife_background_layout);
		nameView = (TextView) findViewById(R.id.mylife_name_tv);
		addButton = (ImageView) findViewById(R.id.add_button);
		addButton.setOnClickListener(this);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.RGBA_transparent, R.color.bg_blue,
				R.color.bg_blue, R.color.bg_blue);
		refreshLayout.setOnRefreshListener(this);

		deviceGrid = (GridView) findViewById(R.id.device_grid);
		gridAdapter = new MessageListAdapter(this, gridHandler);
		deviceGrid.setAdapter(gridAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_button:
			// An empty server address stops the flow with a toast before the user-level check.
			if(TextUtils.isEmpty(AppConfig.serverAddress)) {
				ToastUtil.show2(MyLifeActivity.this, getResources().getString(R.string.cart_alert_message), Toast.LENGTH_SHORT);
				return;
			}
			// Only logLevel 1 may open SceneAddActivity, which receives isnew=true as an extra.
			if(AppConfig.logLevel == 1){
				Intent intent = new Intent(MyLifeActivity.this, SceneAddActivity.class);
				intent.putExtra("isnew", true);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_animation_out_to_left, R.anim.activity_animation_in_from_right);
			} else{
				ToastUtil.show2(MyLifeActivity.this, getResources().getString(R.string.common_please_choose_user), Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting the field to null after unregistering keeps a second call from unregistering
		// again, which would throw IllegalArgumentException.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	public static SwipeRefreshLayout getRefreshLayout(MyLifeActivity myLifeActivity) {
		return myLifeActivity.refreshLayout;
	}

	public static Handler getShopHandler(MyLifeActivity myLifeActivity) {
		return myLifeActivity.shopHandler;
	}

	public static Handler getRefreshHandler(MyLifeActivity myLifeActivity) {
		return myLifeActivity.refreshHandler;
	}

	public static Handler getQrHandler(MyLifeActivity myLifeActivity) {
		return myLifeActivity.qrHandler;
	}

	public static TextView getNameView(MyLifeActivity myLifeActivity) {
		return myLifeActivity.nameView;
	}

	public static String getTag() {
		return TAG;
	}

	public static Handler getDataHandler(MyLifeActivity myLifeActivity) {
		return myLifeActivity.dataHandler;
	}

	@Override
	public void onRefresh() {
		// 下拉刷新执行的动作
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showAlways(this,
					getResources().getString(R.string.network_error),
					R.drawable.toast_network_error);
			refreshLayout.setRefreshing(false);
		} else {
			GatewayApi.getInstance(this).getSceneList(dataHandler);
		}

		if (refreshCallback != null) {
			refreshCallback.onRefresh();
		}
	}

	public static LinearLayout getBackgroundLayout(MyLifeActivity myLifeActivity) {
		return myLifeActivity.backgroundLayout;
	}

	public static MessageListAdapter getGridAdapter(MyLifeActivity myLifeActivity) {
		return myLifeActivity.gridAdapter;
	}

	public static ImageView getAddButton(MyLifeActivity myLifeActivity) {
		return myLifeActivity.addButton;
	}
}

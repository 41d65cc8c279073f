/*
 * Splash screen that decides, from stored flags and the saved user, where to go next and whether
 * to log in automatically. Navigation is posted to a main-looper handler as message 1 or 2 after
 * 500 ms, while an automatic login sends its reply to a second handler; both helpers are built
 * with this activity. onCreate enables push before initFields, so pushAgent exists before any
 * device-token registration. applyConfigList copies one gateway entry into the shared AppConfig
 * settings.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.smarthome.base.BaseActivity;
import com.smarthome.startup.IndicatorView;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.GateWayExtInfo;
import unnamed.LoginRequestHandler;
import unnamed.Person;
import unnamed.PrefsUtil;
import unnamed.RegisterDeviceTokenTask;
import unnamed.StartUpHandler;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.UserApi;
import unnamed.UserInfoStore;

/**
 * @ClassName StartUpActivity
 * @Description 闪屏主窗体
 * 
 */
public class StartUpActivity extends BaseActivity {

	private PushAgent pushAgent;
	private IndicatorView indicatorView;

	private Person startupConfig = null;

	public static Person getStartupConfig(StartUpActivity activity) {
		return activity.startupConfig;
	}

	private Handler navigateHandler = new StartUpHandler(this,
			Looper.getMainLooper());
	private Handler requestHandler = new LoginRequestHandler(this,
			Looper.getMainLooper());

	/**
	 * @Title initFields
	 * @Description 初始化
	 */
	private void initFields() {

		// PREFS_NAME is a shared static, so it is set here before the reads and the write below.
		PrefsUtil.PREFS_NAME = "start_up";
		boolean isFirst = PrefsUtil.getBoolean3(this, "is_first");

		startupConfig = UserInfoStore.getUserInfo(this);

		// is_first reads true only after an earlier launch has stored it in the else branch, so
		// only the first launch posts message 1.
		if (isFirst) {

			boolean isLayout = PrefsUtil.getBoolean2(this, "LAYOUT_STATE",
					false);

			String userName = "";
			String password = "";

			// Message 2 is posted when LAYOUT_STATE is set, when the saved user is not marked as
			// logged in, or when there is no network. Only a stored, logged-in user with a network
			// triggers a login.
			if (isLayout) {
				navigateHandler.sendEmptyMessageDelayed(2, 500);
			} else if (!startupConfig.isState()) {
				navigateHandler.sendEmptyMessageDelayed(2, 500);
			} else {

				userName = startupConfig.getUname();
				password = startupConfig.getPwd();

				if (!NetworkUtil.isNetworkAvailable(this)) {

					ToastUtil.showAlways(this,
							getResources().getString(R.string.no_net),
							R.drawable.msg_fail_bg);

					navigateHandler.sendEmptyMessageDelayed(2, 500);
				} else {
					UserApi.getInstance(this).login(userName, password,
							requestHandler);
				}
			}

		} else
		// is_first was not existed

		{
			navigateHandler.sendEmptyMessageDelayed(1, 500);
			PrefsUtil.putBoolean(this, "is_first", true);
		}
		indicatorView = (IndicatorView) findViewById(R.id.indicator_view);
		indicatorView.start2();
		View rlLayout = findViewById(R.id.start_up);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.startup_aniset);

		rlLayout.setAnimation(animation);
	}

	public static void registerDeviceTokenFor(StartUpActivity activity,
			String deviceToken) {

		activity.registerDeviceToken(deviceToken);
	}

	/**
	 * initPush must have run first, since pushAgent is only assigned there. A null or empty token,
	 * or an agent that is not registered, skips the task.
	 */
	private void registerDeviceToken(String deviceToken) {

		if (!TextUtils.isEmpty(deviceToken) && pushAgent.isRegistered())
			new RegisterDeviceTokenTask(this, deviceToken).execute();
	}

	public static Handler getNavigateHandler(StartUpActivity activity) {
		return activity.navigateHandler;
	}

	public static PushAgent getPushAgent(StartUpActivity activity) {
		return activity.pushAgent;
	}

	/**
	 * @Title initPush
	 * @Description 开启推送
	 */
	private void initPush() {
		pushAgent = PushAgent.getInstance(StartUpActivity.this);
		pushAgent.onAppStart();

		pushAgent.enable();// open
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);
		initPush();
		initFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (indicatorView != null) {
			indicatorView.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	/**
	 * Takes the first entry whose isLast is 1, else the first entry: [A(0), B(1)] picks B and
	 * [A(0), C(0)] picks A. A null or empty list leaves AppConfig unchanged. gwId, type and status
	 * go to the server address, log level and port.
	 */
	public void applyConfigList(ArrayList<GateWayExtInfo> list) {
		if (list == null) {
			return;
		}

		boolean found = false;

		GateWayExtInfo setLast = null;
		int len = list.size();
		for (int index = 0; index < len; index++) {
			Object object = list.get(index);
			GateWayExtInfo info = (GateWayExtInfo) object;
			if (info.getIsLast() != 1) {
				continue;
			}

			AppConfig.serverAddress = info.getGwId();
			AppConfig.logLevel = info.getType();
			AppConfig.serverPort = info.getStatus();
			found = true;
			break;
		}

		if (len > 0 && !found) {
			setLast = list.get(0);
			AppConfig.serverAddress = setLast.getGwId();
			AppConfig.logLevel = setLast.getType();
			AppConfig.serverPort = setLast.getStatus();
		}
	}
}

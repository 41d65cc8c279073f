/*
 * Configures process-wide services when the app starts and handles any crash that no other code
 * catches. onCreate sets the HTTP timeouts, fills the shared client info header, enables logging,
 * wires the push click and message handlers, installs this object as the default uncaught
 * exception handler and starts crash reporting with a channel and a version. When an exception
 * escapes any thread, uncaughtException clears the server address, stores layout and logged-out
 * flags, saves the stack trace through ActivityTracker and then ends the process.
 */
package com.smarthome.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.umeng.message.PushAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.BaseHttpRequest;
import unnamed.CrashReportConfig;
import unnamed.CrashReportInitializer;
import unnamed.CustomClickHandler;
import unnamed.CustomMessageHandler;
import unnamed.ClientInfoHeader;
import unnamed.LogUtil;
import unnamed.PrefsUtil;
import unnamed.UserInfoStore;

public class YTApplication extends Application implements Thread.UncaughtExceptionHandler {

	public static HashMap cache = new HashMap();
	public static HashMap params = null;

	public static boolean enabled = false;

	private PushAgent pushAgent = null;

	/**
	 * Needs pushAgent to be set first. onCreate assigns it just before calling this; without that,
	 * the first setter call would throw NullPointerException.
	 */
	private void initPush() {
		CustomClickHandler handler = new CustomClickHandler(this);
		pushAgent.setNotificationClickHandler(handler);
		CustomMessageHandler messageHandler = new CustomMessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate() {
		super.onCreate();

		/* 设置http超时时间 */
		BaseHttpRequest.connectTimeout = 20 * 1000;
		// These are static fields, so the values apply process-wide to every request made after
		// this point.
		BaseHttpRequest.readTimeout = 25 * 1000;

		ClientInfoHeader.getInstance().init(getApplicationContext());
		ClientInfoHeader.getInstance().putField("type", 1);
		ClientInfoHeader.getInstance().putField("apkName", getPackageName());

		LogUtil.logEnabled = true;

		pushAgent = PushAgent.getInstance(this);
		initPush();

		/** 设置非自定义异常捕获回调 */
		Thread.setDefaultUncaughtExceptionHandler(this);

		CrashReportConfig crashReportConfig = new CrashReportConfig(
				getApplicationContext());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		String currentTime = simpleDateFormat.format(date);
		// The channel carries the launch time to the second, so each start reports a different
		// channel string.
		String channel = "homeapp-" + currentTime;

		crashReportConfig.setAppChannel(channel);
		/** 版本标识：记录在哪个版本上发生的crash */
		crashReportConfig
				.setAppVersion(AppUtil.getVersionName(getApplicationContext()));

		CrashReportInitializer.init(getApplicationContext(), "YOUR_CRASH_REPORT_APP_ID", true);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("uncaughtException", ex.toString());
		// 1.清空服务器地址
		AppConfig.serverAddress = "";
		// 2.布局状态标识
		PrefsUtil.putBoolean(getApplicationContext(),
				"LAYOUT_STATE", true);
		// 3.登录状态标识
		UserInfoStore.saveLoginState(getApplicationContext(), false);
		// 4.保存崩溃时的日志
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		String msg = "" + sw.toString();
		ActivityTracker.saveCrashLog(getApplicationContext(), msg);

		// 5.关闭自己
		android.os.Process.killProcess(android.os.Process.myPid());
		// The previous default handler is not called, so the process ends here.
		System.exit(0);
	}
}

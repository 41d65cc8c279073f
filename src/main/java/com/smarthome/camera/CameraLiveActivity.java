/*
 * Plays live video from one IP camera, chosen by the "devId" intent extra, and lets the user steer
 * the camera and change its stream. onCreate builds the views and menu, keeps the other non-type-2
 * devices from "listDev", creates a search timeout timer and calls startConnection.
 * startConnection initializes CamLib and then either connects remotely by devId on a mobile
 * network or searches the LAN. A matching search result creates the camera from its local address
 * and connects in LAN mode. Camera messages are forwarded to a main-looper handler, and static
 * accessors expose the camera, adapter, flags and actions to other classes. onDestroy stops the
 * streams, clears the search callback and releases the library.
 */
package com.smarthome.camera;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.MySurfaceView;
import com.solbevex.camlib.CamLib;
import com.solbevex.camlib.CamMsgListener;
import com.solbevex.camlib.CamSearchedInfo;
import com.solbevex.camlib.ConstantValue;
import com.solbevex.camlib.Ipcamera;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.CameraLiveHandler;
import unnamed.CameraMessageHandler;
import unnamed.CameraTimeoutTimer;
import unnamed.ConfigItem;
import unnamed.DeviceInfo;
import unnamed.MenuItemClickListener;
import unnamed.OptionTabDialog;
import unnamed.StateIconAdapter;
import unnamed.StorageUtil;
import unnamed.ToastUtil;

public class CameraLiveActivity extends BaseActivity implements SurfaceHolder.Callback,
		View.OnClickListener, CamMsgListener, Ipcamera.SearchResultCallbackListener {
	private static final String TAG = CameraLiveActivity.class.getName();

	private Button leftButton, rightButton, upButton, downButton;
	private ListView listView;
	private StateIconAdapter adapter;
	private View loadingView;
	private MySurfaceView surfaceView;
	private Ipcamera cam;
	private boolean isPlaying = false;
	/**
	 * Holds the devices from the "listDev" extra whose type is not 2. It is filled only when both
	 * that list and devId are present.
	 */
	private ArrayList otherCameras = new ArrayList();
	/**
	 * Image flip: -1 until a flip tab is picked, then 0 for normal, 1 for horizontal, 2 for
	 * vertical and 3 for both. Values 1 and 3 swap left and right pan; values 2 and 3 swap up and
	 * down tilt.
	 */
	private int flip = -1;
	/**
	 * Stream level passed to playVideo: 0 until one is picked, then 1 for low, 2 for mid and 3 for
	 * high.
	 */
	private int quality = 0;
	private String devId;
	/**
	 * Index of the menu row selected by the slide buttons, kept within the list's bounds.
	 */
	private int position = 0;
	private CameraTimeoutTimer timer;
	private OptionTabDialog listener;
	public static StateIconAdapter getAdapter(CameraLiveActivity obj) {
		return obj.adapter;
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * Only logs when no camera exists. A negative result from the library is only logged.
	 */
	public void playVideo(int quality) {
		if (cam != null) {
			int r = cam.playVideo(quality);
			Log.e(TAG, "播放 r == " + r);
			if (r < 0) {
				Log.e(TAG, "play video fail and error");
			}else {
				Log.e(TAG, "play video ok");
			}
		} else {
			Log.e(TAG, "cam is dissconnected");
		}
	}

	Handler handler = new CameraLiveHandler(this, Looper.getMainLooper());
	AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(
			this);
	Handler messageHandler = new CameraMessageHandler(this,
			Looper.getMainLooper());

	@Override
	public void cameraMsg(Message msg) {
		// Passes each library message to messageHandler, which runs on the main looper, so
		// handling a message can touch views.
		messageHandler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLeft: {
			// 云台向左，水平翻转时方向对调
			if (cam != null) {
				// The enum's ordinal is the command code sent to the camera, always with a second
				// argument of 20 here. With flip 1, pressing left sends P_RIGHT.
				int cmd = ConstantValue.PTZ_COMMAND.P_LEFT.ordinal();
				if (flip == 1 || flip == 3) {
					cmd = ConstantValue.PTZ_COMMAND.P_RIGHT.ordinal();
				}
				Log.e(TAG, "cmd = " + cmd);
				cam.ptzControl(cmd, 20);
			}
			break;
		}

		case R.id.btnRight:
			// 云台向右
			if (cam != null) {
				int cmd = ConstantValue.PTZ_COMMAND.P_RIGHT.ordinal();
				if (flip == 1 || flip == 3) {
					cmd = ConstantValue.PTZ_COMMAND.P_LEFT.ordinal();
				}
				Log.e(TAG, "cmd = " + cmd);
				cam.ptzControl(cmd, 20);
			}
			break;
		case R.id.btnUp:
			// 云台向上，垂直翻转时方向对调
			if (cam != null) {
				int cmd = ConstantValue.PTZ_COMMAND.T_UP.ordinal();
				if (flip == 2 || flip == 3) {
					cmd = ConstantValue.PTZ_COMMAND.T_DOWN.ordinal();
				}
				Log.e(TAG, "cmd = " + cmd);
				cam.ptzControl(cmd, 20);
			}
			break;
		case R.id.btnDown:
			// 云台向下
			if (cam != null) {
				int cmd = ConstantValue.PTZ_COMMAND.T_DOWN.ordinal();
				if (flip == 2 || flip == 3) {
					cmd = ConstantValue.PTZ_COMMAND.T_UP.ordinal();
				}
				Log.e(TAG, "cmd = " + cmd);
				cam.ptzControl(cmd, 20);
			}
			break;
		case R.id.btnSilpUp: {
			position--;
			if (position < 0) {
				position = 0;
			}
			Log.e(TAG, "向上position == " + position);
			listView.setSelection(position);
			break;
		}
		case R.id.btnSilpDown:
			position++;
			// 获取item的个数
			int count = listView.getCount();
			// If the list is empty, count is 0 and position becomes -1.
			if (position >= count) {
				position = count - 1;
			}
			Log.e(TAG, "向下position == " + position);
			listView.setSelection(position);
			break;
		case R.id.btnBack:
			this.finish();
			break;

		case R.id.tvHighQuality:
			quality = 3;
			// The tab dialog is optional and is set through setListener. Both tab groups are
			// re-selected so the dialog shows the current quality and flip.
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setResolution(quality, ConstantValue.RESOLUTION.H720P, 5);
			break;
		case R.id.tvMidQuality:
			quality = 2;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setResolution(quality, ConstantValue.RESOLUTION.VGA, 5);
			break;
		case R.id.tvLowQuality:
			quality = 1;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			// Low quality pairs CIF with a frame value of 1; mid and high quality use 5.
			setResolution(quality, ConstantValue.RESOLUTION.CIF, 1);
			break;

		case R.id.tvNormal:
			flip = 0;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setFlip(0, flip);
			break;

		case R.id.tvHorizontal:
			flip = 1;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setFlip(0, flip);
			break;

		case R.id.tvVertical:
			flip = 2;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setFlip(0, flip);
			break;
		case R.id.tvFlip:
			flip = 3;
			if (listener != null) {
				listener.selectTab(quality);
				listener.selectSecondGroupTab(flip);
			}
			setFlip(0, flip);
			break;
		}
	}

	private void setFlip(int device, int flip) {
		int save = 1;
		int reinit = 1;
		flip += device;
		// Builds NUL-terminated key=value pairs with save and reinit_camera set to 1 and flip
		// offset by device, which every caller passes as 0. For flip 2 the string is save=1,
		// reinit_camera=1 and flip=2, each followed by a NUL, 30 characters in all. The text is
		// ASCII, so length() matches the byte count.
		String value = "save=" + save + "\0" + "reinit_camera=" + reinit + "\0" + "flip="
				+ flip + "\0";
		Log.e(TAG, "设置视频翻转 str == " + value);
		if (cam != null) {
			cam.setParams(value.getBytes(), value.length());
		}
	}

	/**
	 *
	 * @param mode
	 *            画质等级，传给playVideo
	 * @param quality
	 *            视频分辨率
	 * @param frames
	 *            帧率
	 */
	private void setResolution(int mode, ConstantValue.RESOLUTION quality,
			int frames) {
		Log.e("aa", "quality == " + quality + " maxFrame == " + frames);
		if (cam != null) {
			// The stream is stopped before its resolution and frame value change, then restarted
			// at the requested level.
			cam.stopVideo();
			cam.setVideoPerformange(quality.ordinal(), frames);
			playVideo(mode);
		}
	}

	public static void connectCamera(CameraLiveActivity obj, int mode) {
		obj.connectWithMode(mode);
	}

	public static void applyResolution(CameraLiveActivity obj, int mode,
			ConstantValue.RESOLUTION quality, int frames) {
		obj.setResolution(mode, quality, frames);
	}

	public static void setListener(CameraLiveActivity obj, OptionTabDialog dialog) {
		obj.listener = dialog;
	}

	public static void setPlaying(CameraLiveActivity obj, boolean playing) {
		obj.isPlaying = playing;
	}

	/**
	 * Mode 2 creates a camera from devId alone, with no host. Any other mode reuses the camera
	 * made by searchResult and switches it to its LAN host and port. If devId is empty in mode 2
	 * and no camera exists, nothing connects.
	 */
	private void connectWithMode(int mode) {
		int netmode = 2;
		int https = 0;
		if (mode == 2) {
			if (!TextUtils.isEmpty(devId)) {
				cam = new Ipcamera(2, netmode, devId, "", null, 0, https,
						"admin", "", null);
				// The mode is stored on the camera object as internet_mode.
				cam.internet_mode = mode;
			}
		} else {
			if (cam != null) {
				cam.setCamLan(1, cam.host, cam.port);
			}
		}

		if (cam != null) {
			int res = cam.startConnect(true, 10);
			Log.e(TAG, "连接是否成功 res == " + res + " host == " + cam.host + " port == " + cam.port);
			if (res < 0) {
				Log.e(TAG, "Connect fail,and error=" + res);
			} else {
				Log.e(TAG, "连接是否成功");
			}

			// These are attached even when startConnect returned a negative code, so library
			// messages and video are still routed to this activity.
			cam.attachListener(this);
			cam.attachSurfaceView(surfaceView);
		}
	}

	public static void toggleControlsFor(CameraLiveActivity obj) {
		obj.toggleControls();
	}

	public static Ipcamera getCamera(CameraLiveActivity obj) {
		return obj.cam;
	}

	private void initMenu() {
		ArrayList<ConfigItem> itemList = new ArrayList<ConfigItem>();
		ConfigItem item1 = new ConfigItem();
		// The status values 2 to 6 tag each menu entry, and list order is display order.
		item1.setStatus(2);
		item1.setMode(2130837517);
		item1.setTitle(getResources().getString(R.string.mute));
		itemList.add(item1);

		ConfigItem item2 = new ConfigItem();
		item2.setStatus(3);
		item2.setMode(2130837512);
		item2.setTitle(getResources().getString(R.string.Snapshot));
		itemList.add(item2);

		ConfigItem item =new ConfigItem();
		item.setStatus(4);
		item.setMode(2130837519);
		item.setTitle(getResources().getString(R.string.Media_Library));
		itemList.add(item);

		ConfigItem item3 = new ConfigItem();
		item3.setStatus(5);
		item3.setMode(2130837522);
		item3.setTitle(getResources().getString(R.string.Media_set));
		itemList.add(item3);

		ConfigItem item4 = new ConfigItem();
		item4.setStatus(6);
		item4.setMode(2130837572);
		item4.setTitle(getResources().getString(R.string.setdevicetocamera));
		itemList.add(item4);

		adapter.addItems(itemList);
	}

	public static boolean isPlaying(CameraLiveActivity obj) {
		return obj.isPlaying;
	}

	private void toggleControls() {
		// Each button toggles on its own. isShown also reflects the visibility of the button's
		// ancestors, not only its own.
		if (leftButton.isShown()) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
		}

		if (rightButton.isShown()) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.VISIBLE);
		}

		if (upButton.isShown()) {
			upButton.setVisibility(View.GONE);
		} else {
			upButton.setVisibility(View.VISIBLE);
		}

		if (downButton.isShown()) {
			downButton.setVisibility(View.GONE);
		} else {
			downButton.setVisibility(View.VISIBLE);
		}
	}

	// 摄像头拍照
	public static void triggerSnapshot(CameraLiveActivity obj) {
		obj.takeSnapshot();
	}

	public static OptionTabDialog getListener(CameraLiveActivity obj) {
		return obj.listener;
	}

	private void startConnection() {
		// The loading view is shown here. If library init fails, this method leaves it visible and
		// only shows a toast.
		loadingView.setVisibility(View.VISIBLE);
		Integer nIpcamClientID = new Integer(0);
		Integer nIpcamPort = new Integer(0);
		// The cloud server host comes from the configured URL; URI.create throws
		// IllegalArgumentException for a malformed URL.
		String mServerAddress = java.net.URI.create(AppConfig.serverUrl).getHost();
		String mMasterCode = "YOUR_MASTER_CODE";
		int mMasterPort = 18118;
		int mCloudServerTimeout = 30000;
		int re = CamLib.initIpcamLib(nIpcamClientID, nIpcamPort, mMasterCode,
				mServerAddress, mMasterPort, mCloudServerTimeout);
		Log.e("aa", "1 re == " + re);
		if (re < 0) {
			Log.e(TAG, "init lib fail and error : " + re);
			ToastUtil.showAlways(getApplicationContext(),
					getResources().getString(R.string.initCameraFail), 2130837942);
		} else {
			Log.e(TAG, "init lib success");
			ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
			int type = mNetworkInfo != null ? mNetworkInfo.getType() : -1;// 0代表移动网络，1代表wifi网络
			// 如果为移动网络
			if (type == 0) {
				connectWithMode(2);
			} else {
				// Any non-mobile network searches the LAN first. The timer bounds the wait and is
				// cancelled by the search result for devId.
				startSearch();
				// The timer is made in onCreate before this runs, so it is non-null on the first
				// call.
				if (timer != null) {
					timer.start();
				}
			}
		}
	}

	public static int getStreamQuality(CameraLiveActivity obj) {
		return obj.quality;
	}

	private void startSearch() {
		// The callback is registered before the search starts so that early results reach
		// searchResult. onDestroy clears it.
		Ipcamera.setSearchResultCallbackListener(this);
		int re = CamLib.startSearchCam();
		Log.e(TAG, "搜索是否成功 re == " + re);
		if (re < 0) {
			Log.e(TAG, "start to search cam fail and error");
		} else {
			Log.e(TAG, "start to search cam");
		}
	}

	public static int getFlipMode(CameraLiveActivity obj) {
		return obj.flip;
	}

	private void takeSnapshot() {
		// Needs a mounted SD card; otherwise only a toast appears and the camera is not asked for
		// a snapshot.
		if (StorageUtil.isSdCardMounted()) {
			if (cam != null) {
				cam.setmHandler(handler);
				cam.snapShot();
			}
		} else {
			ToastUtil.showAlways(getApplicationContext(),
					getResources().getString(R.string.tips_no_sdcard), 2130837942);
		}

	}

	public static ArrayList getOtherDevices(CameraLiveActivity obj) {
		return obj.otherCameras;
	}

	public static View getLoadingView(CameraLiveActivity obj) {
		return obj.loadingView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_live);
		surfaceView = (MySurfaceView) findViewById(R.id.mySurfaceView);
		surfaceView.getHolder().addCallback(this);

		leftButton = (Button) findViewById(R.id.btnLeft);
		rightButton = (Button) findViewById(R.id.btnRight);
		upButton = (Button) findViewById(R.id.btnUp);
		downButton = (Button) findViewById(R.id.btnDown);

		listView = (ListView) findViewById(R.id.lvDevContral);
		Button upMenuButton = (Button) findViewById(R.id.btnSilpUp);
		Button downMenuButton = (Button) findViewById(R.id.btnSilpDown);
		Button backMenuButton = (Button) findViewById(R.id.btnBack);

		loadingView = findViewById(R.id.progress);

		adapter = new StateIconAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		initMenu();

		backMenuButton.setOnClickListener(this);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);

		upMenuButton.setOnClickListener(this);
		downMenuButton.setOnClickListener(this);

		this.devId = getIntent().getStringExtra("devId");
		Log.e(TAG, "devId == " + devId);
		ArrayList<DeviceInfo> list = (ArrayList<DeviceInfo>) getIntent()
				.getSerializableExtra("listDev");
		if (list != null && devId != null) {
			for (DeviceInfo i : list) {
				int type = i.getType();
				Log.e(TAG, "type == " + type);
				if (type != 2) {
					otherCameras.add(i);
				}
			}
		}
		long cameraSearchTimeout = 30000L;
		// Built with cameraSearchTimeout of 30000 and an interval of 1000. It must exist before
		// startConnection runs, because startConnection starts it.
		timer = new CameraTimeoutTimer(CameraLiveActivity.this,
				cameraSearchTimeout, 1000L);
		startConnection();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cam != null) {
			// Audio, speak, video and the connection are all stopped before the reference is
			// dropped.
			cam.stopAudio();
			cam.stopSpeak();
			cam.stopVideo();
			cam.stopConnect();
			cam = null;
		}

		// The static search callback is cleared before the library is released, so later results
		// no longer reach this finished activity.
		Ipcamera.setSearchResultCallbackListener(null);
		CamLib.deinitIpcamLib();
		leftButton = null;
		rightButton = null;
		upButton = null;
		downButton = null;
		adapter = null;
		surfaceView = null;
		loadingView = null;
		otherCameras = null;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void searchResult(int type, CamSearchedInfo info) {
		if (info != null) {
			String id = info.id;
			String localIp = info.currect_ip;
			int localPort = info.port;
			Log.e(TAG, "searchResult uid == " + id + " ip == " + localIp
					+ " port == " + localPort);
			// Once cam is set, later results, including repeats for the same id, are ignored, so
			// only the first match connects.
			if (cam == null && !TextUtils.isEmpty(devId) && devId.equals(id)) {
				// Only the result for devId cancels the timer.
				timer.cancel();
				// The camera takes its model, id type and name from the search result, along with
				// the local address and port it reported. It then connects in LAN mode.
				cam = new Ipcamera(info.model, info.id_type, id, info.name,
						localIp, localPort, 0, "admin", "", null);
				connectWithMode(1);
			}
		}
	}
}

/*
 * Shows one camera's live video with pan-tilt buttons and a side menu, and routes the camera's
 * callbacks to a message handler. onCreate reads the device id, name and device list from the
 * intent and restores the saved quality and flip settings. It then builds a DeviceCamera, binds
 * the MyMonitor view to it, connects, sends the first IO-control requests and starts the stream.
 * Each IRegisterIOTCListener callback that passes its camera check becomes a Message for
 * messageHandler. The helper classes reach the activity's private state through the static
 * accessors at the end of the class. onPause stops the stream and audio, and onResume restarts
 * them using the listening and speaking flags.
 */
package com.smarthome.gtc;

import com.smarthome.ytsmart.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.smarthome.base.BaseActivity;
import com.smarthome.camera.CameraLiveActivity;
import com.smarthome.view.ProgressWheel;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import unnamed.BitmapLoader;
import unnamed.ConfigItem;
import unnamed.DeviceCamera;
import unnamed.DeviceInfo;
import unnamed.LiveViewHandler;
import unnamed.LiveViewItemClickListener;
import unnamed.LiveViewModeListener;
import unnamed.LiveViewVoiceListener;
import unnamed.OverlayToggleListener;
import unnamed.PostConnectTask;
import unnamed.PrefsUtil;
import unnamed.PtzDownDelayedTask;
import unnamed.PtzLeftDelayedTask;
import unnamed.PtzRightDelayedTask;
import unnamed.PtzUpDelayedTask;
import unnamed.QualityDialogBuilder;
import unnamed.SnapshotScanListener;
import unnamed.StateIconAdapter;
import unnamed.VoiceModeDialog;
import unnamed.VideoSettingsDialog;
import unnamed.ThreeChoiceDialog;

@SuppressLint("NewApi")
public class LiveViewActivity extends BaseActivity implements View.OnClickListener, ViewSwitcher.ViewFactory,
		IRegisterIOTCListener {
	private static final String logTag = CameraLiveActivity.class.getName();
	private String deviceName;
	private View loadingView;
	private String deviceId;
	private int mode = 0;
	private int avChannel = 0;
	private int selectedIndex = -1;
	private Button ptzUpButton;
	private Button ptzDownButton;
	private Button ptzLeftButton;
	private Button ptzRightButton;
	private MyMonitor monitorView = null;
	private DeviceCamera camera = null;
	/**
	 * Stream quality level, restored in onCreate from the preference key deviceId + "quality"
	 * (default 4) and handed to the quality dialog.
	 */
	private int quality = 0;
	/**
	 * Flip or video mode, restored from deviceId + "flip" (default 0) and passed to the quality
	 * dialog together with quality.
	 */
	private int flip = 0;
	/**
	 * The listening and speaking flags outlive a pause, so onResume can restart audio in the same
	 * state; release turns them into camera.audioMode.
	 */
	private boolean listening = false;
	private boolean speaking = false;
	private boolean isPaused = false;
	private boolean isLoaded = false;
	private VoiceModeDialog loadingDialog2;
	private ThreeChoiceDialog dialogBuilder;
	private VideoSettingsDialog settingsDialog;
	private QualityDialogBuilder settingsDialogBuilder;
	private TextView labelText1;
	private TextView labelText2;
	private TextView labelText3;
	private TextView labelText4;
	private ArrayList pendingItems = new ArrayList();
	/**
	 * Filled in onCreate with each DeviceInfo from the intent's "listDev" list whose type is not
	 * 2.
	 */
	private ArrayList cameraList = new ArrayList();

	private ListView menuList;
	/**
	 * Holds the six ConfigItem entries built by populateMenu; this same list is given to
	 * menuAdapter and returned by getMenuItems.
	 */
	private ArrayList menuItems = new ArrayList();
	private StateIconAdapter menuAdapter;
	private int itemCount = 0;
	/**
	 * These frame fields are overwritten by each matching receiveFrameInfo call and are read back
	 * through the getFrame* accessors.
	 */
	private int frameNumber;
	private long frameTime;
	private int frameType;
	private int frameSize;
	private int frameFlags;
	AdapterView.OnItemClickListener itemClickListener = new LiveViewItemClickListener(this);
	private boolean isBusy = false;
	/**
	 * Updated by receiveFrameData only when a frame's size differs from the one stored.
	 */
	private int videoWidth;
	private int videoHeight;
	private int lastFlip = -1;
	private GridView gridView;
	private TextView titleText;
	private int zoomLevel = 0;
	private TextView dateText;
	private TextView timeText;
	/**
	 * Row index for the back and down buttons, kept between 0 and the list's last row.
	 */
	private int listPosition = 0;
	/**
	 * Every camera callback that passes the filters is posted here as a Message whose what field
	 * is the callback's code.
	 */
	private Handler messageHandler = new LiveViewHandler(this);

	public void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
			}
		}
	}

	/**
	 * 释放资源
	 */
	private void release() {
		if (monitorView != null) {
			monitorView.stop();
		}
		// Listening wins over speaking: with both flags true, audioMode becomes 1; with only
		// speaking it becomes 2; with neither it becomes 0.
		if (camera != null) {
			if (listening) {
				camera.audioMode = 1;
			} else {
				if (speaking) {
					camera.audioMode = 2;
				} else {
					camera.audioMode = 0;
				}
			}
			// Unregistering comes before the stream stops, so no more callbacks reach this
			// activity while it shuts down.
			camera.unregisterIOTCListener(this);
			camera.stopSpeaking(avChannel);
			camera.stopListening(avChannel);
			camera.stopShow(avChannel);
		}
		finish();
		camera.disconnect();
	}

	/**
	 * 方法描述：
	 * 
	 * @return String 将当前的日期和时间转换成字符串,用于生成文件名
	 */
	private static String buildSnapshotName() {

		// Calendar months start at zero, hence the +1, so March gives 3, not 2.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int mon = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int min = c.get(Calendar.MINUTE);
		int sec = c.get(Calendar.SECOND);

		StringBuffer buf = new StringBuffer();
		buf.append("IMG_");
		buf.append(year);

		// Each field below 10 gets a leading zero, so month 3, hour 9 and second 5 become "03",
		// "09" and "05". The name then follows IMG_yyyyMMdd_HHmmss.jpg, and snapshots taken in the
		// same second share a name; the second one overwrites the first because the stream opens
		// with append false.
		if (mon < 10)
			buf.append('0');
		buf.append(mon);

		if (day < 10)
			buf.append('0');
		buf.append(day);

		buf.append('_');

		if (hour < 10)
			buf.append('0');
		buf.append(hour);

		if (min < 10)
			buf.append('0');
		buf.append(min);

		if (sec < 10)
			buf.append('0');
		buf.append(sec);

		buf.append(".jpg");

		return buf.toString();
	}

	private void takeSnapshotOfStream() {
		if (isSdCardMounted()) {
			// With no connected channel the method returns without a message; only a missing SD
			// card shows a toast.
			if ((camera != null) && camera.isChannelConnected(avChannel)) {
				File sdcardRoot = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/Snapshot/");
				File snapshotDir = new File(sdcardRoot.getAbsolutePath() + "/");
				// sdcardRoot and snapshotDir name the same directory. A failed mkdir is ignored
				// here; the FileOutputStream in saveBitmap then fails, and the user sees the
				// cannot_take_snapshot toast.
				if (!sdcardRoot.exists()) {
					try {
						sdcardRoot.mkdir();
					} catch (SecurityException e) {
					}
				}
				if (!snapshotDir.exists()) {
					try {
						snapshotDir.mkdir();
					} catch (SecurityException e) {
					}
				}
				StringBuilder builder2 = new StringBuilder();
				builder2.append(snapshotDir.getAbsoluteFile())
						.append("/").append(buildSnapshotName());
				String snapshotPath = builder2.toString();
				Bitmap liveViewSnapshot = null;
				if (camera != null) {
					liveViewSnapshot = camera.Snapshot(avChannel);
				}
				// A null or recycled frame from Snapshot ends the method without any message.
				if ((liveViewSnapshot != null)
						&& !liveViewSnapshot.isRecycled()) {
					// The frame goes through BitmapLoader.scaleBitmap with argument 50 before
					// saving; a null result is handled like a failed write.
					Bitmap scaledBitmap = BitmapLoader.getInstance()
							.scaleBitmap(liveViewSnapshot, 50);
					if ((scaledBitmap == null) || !saveBitmap(snapshotPath, scaledBitmap)) {
						Toast.makeText(this, getText(R.string.cannot_take_snapshot),
								Toast.LENGTH_SHORT).show();
						recycleBitmap(scaledBitmap);
					} else {
						// Enters the saved file in the media store.
						MediaScannerConnection.scanFile(this, new String[] { snapshotPath.toString() }, new String[] { "image/*" }, new SnapshotScanListener(this));
					}
				}
			}
		} else {
			Toast.makeText(this, getText(R.string.no_sd_card).toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 功能：检测sd卡是否可用;
	 * 
	 * @return boolean mounted:能否读取 true:可以读取false:不能读取
	 */
	private static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 保存为JPEG；写入失败时只关闭文件流并返回false
	 */
	private boolean saveBitmap(String path, Bitmap bitmap) {
		// A null or empty path returns false without touching the bitmap.
		if ((path != null) && (path.length() > 0)) {
			FileOutputStream stream = null;
			boolean failed = false;
			try {
				stream = new FileOutputStream(path, false);
				// JPEG quality 90. A failed compress, or an exception here, including one from a
				// null bitmap, turns into a false return.
				failed = !bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
						stream);
				stream.flush();
				stream.close();
			} catch (Exception e) {
				failed = true;
				System.out.println("saveImage(.): " + e.getMessage());
			} finally {
				if (!failed) {
					recycleBitmap(bitmap);
				} else {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return false;
				}
			}
			// Reached only when the write succeeded, because the failure branch returns from
			// inside finally. The media scanner then enters the file in the media store (a row
			// naming its path directly is refused since Android 11).
			return true;
		}
		return false;
	}

	
	/**
	 * 弹出对话框，改变摄像头的画质
	 * @return QualityDialogBuilder
	 */
	private QualityDialogBuilder showSettingsDialog() {
		// A fresh builder and dialog are made on each call, seeded with the current flip and
		// quality. The dialog is shown only if the activity is not finishing and the dialog is not
		// already visible.
		settingsDialogBuilder = new QualityDialogBuilder(this, flip, quality);
		settingsDialog = settingsDialogBuilder.buildDialog();
		if (settingsDialog != null && !isFinishing()
				&& !settingsDialog.isShowing()) {
			settingsDialog.show();
		}
		// The selection listener is attached after show(), so it is in place by the time a user
		// can pick an option.
		settingsDialogBuilder.setSelectionListener(new LiveViewModeListener(
				this));
		return settingsDialogBuilder;
	}

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	private void toggleControls() {
		// isShown() is false when any parent is hidden, not only the button itself. Each of the
		// four buttons is toggled on its own, so if one is out of step with the others, it stays
		// out of step.
		if (ptzLeftButton.isShown()) {
			ptzLeftButton.setVisibility(View.GONE);
		} else {
			ptzLeftButton.setVisibility(View.VISIBLE);
		}
		if (ptzRightButton.isShown()) {
			ptzRightButton.setVisibility(View.GONE);
		} else {
			ptzRightButton.setVisibility(View.VISIBLE);
		}
		if (ptzUpButton.isShown()) {
			ptzUpButton.setVisibility(View.GONE);
		} else {
			ptzUpButton.setVisibility(View.VISIBLE);
		}
		if (ptzDownButton.isShown()) {
			ptzDownButton.setVisibility(View.GONE);
		} else {
			ptzDownButton.setVisibility(View.VISIBLE);
		}
	}

	public void applyQuality(int quality) {
		// Sends the quality byte to the device on channel 0 under command code 800, with a payload
		// from SetStreamCtrlReq. The quality field itself changes only through setQuality.
		camera.sendIOCtrl(
				0,
				800,
				AVIOCTRLDEFs.SMsgAVIoctrlSetStreamCtrlReq.parseContent(0,
						(byte) quality));
		// Uses the same key onCreate reads, so the choice survives a restart of the screen.
		PrefsUtil.putInt(this, deviceId + "quality", quality);
	}

	public void applyFlip(int mode) {
		// Same pattern as applyQuality: command code 880 with a SetVideoModeReq payload, saved
		// under deviceId + "flip".
		camera.sendIOCtrl(
				0,
				880,
				AVIOCTRLDEFs.SMsgAVIoctrlSetVideoModeReq
						.parseContent(0, (byte) mode));
		PrefsUtil.putInt(this, deviceId + "flip", mode);
	}

	private String getStatusText(int status) {
	
		return "";
	}

	private void populateMenu() {
		// Statuses 1 to 6 set the menu order: quality, mute, listen, speak, snapshot, settings. Of
		// these, only quality starts out enabled.
		ConfigItem item1 = new ConfigItem();
		item1.setStatus(1);
		item1.setMode(R.drawable.selector_quality);
		item1.setTitle(getResources().getString(R.string.action_quality));
		menuItems.add(item1);
		// setEnabled runs after add, which still takes effect because the list holds this same
		// object.
		item1.setEnabled(true);

		ConfigItem item2 = new ConfigItem();
		item2.setStatus(2);
		item2.setMode(R.drawable.selector_mute);
		item2.setTitle(getResources().getString(R.string.action_mute));
		menuItems.add(item2);
		item2.setEnabled(false);

		ConfigItem item3 = new ConfigItem();
		item3.setStatus(3);
		item3.setMode(R.drawable.selector_listen);
		item3.setTitle(getResources().getString(R.string.action_listen));
		menuItems.add(item3);
		item3.setEnabled(false);

		ConfigItem item4 = new ConfigItem();
		item4.setStatus(4);
		item4.setMode(R.drawable.selector_speak);
		item4.setTitle(getResources().getString(R.string.action_speak));
		menuItems.add(item4);
		item4.setEnabled(false);

		ConfigItem item5 = new ConfigItem();
		item5.setStatus(5);
		item5.setMode(R.drawable.selector_snapshot);
		item5.setTitle(getResources().getString(R.string.action_snapshot));
		menuItems.add(item5);
		item5.setEnabled(false);

		ConfigItem item6 = new ConfigItem();
		item6.setStatus(6);
		item6.setMode(R.drawable.selector_settings);
		item6.setTitle(getResources().getString(R.string.action_settings));
		menuItems.add(item6);
		item6.setEnabled(false);

		// menuAdapter must already exist, so onCreate creates and attaches it before calling this
		// method.
		menuAdapter.addItems(menuItems);
	}

	private void initMonitor() {
		// The window flags are set before the monitor view is bound, so they are in effect when
		// video starts.
		getWindow().setFlags(128, 128);
		getWindow().addFlags(1024);
		getWindow().clearFlags(2048);

		// After this, getTitleText, getDateText, getTimeText and getLabelText1–4 return null until
		// something assigns the views again.
		titleText=null;
		dateText = null;
		timeText = null;
		labelText1 = null;
		labelText2 = null;
		labelText3 = null;
		labelText4 = null;
		// Any earlier monitor is stopped before the field is replaced, so two monitors never draw
		// from one camera channel.
		if (monitorView != null) {
			monitorView.stop();
		}
		monitorView = null;
		monitorView = (MyMonitor) findViewById(R.id.monitor);
		monitorView.setScale(3.0F);
		// camera must already be constructed; onCreate calls this method right after new
		// DeviceCamera.
		monitorView.start(camera, avChannel);
		 monitorView.setOnClickListener(new OverlayToggleListener( this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On request code 99 the monitor is looked up again and restarted with scale 3.0, the same
		// setup as initMonitor but without its window and listener steps.
		if (requestCode == 99) {
			monitorView = (MyMonitor) findViewById(R.id.monitor);
			monitorView.setScale(3.0F);
			monitorView.start(camera, avChannel);
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_left:
			// Each direction button sends one pan-tilt command on channel 0 under code 4097. The
			// first byte comes from the button (left 3, right 6, up 1, down 2), the second is 8
			// and the rest are 0.
			camera.sendIOCtrl(
					0,
					4097,
					AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 3,
							(byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
			// A task of that direction runs 1500 ms later through a Handler made on the click's
			// thread; the return skips the list-navigation cases.
			new Handler().postDelayed(new PtzLeftDelayedTask(this), 1500L);
			return;
		case R.id.button_right:
			camera.sendIOCtrl(
					0,
					4097,
					AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 6,
							(byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
			new Handler().postDelayed(new PtzRightDelayedTask(this), 1500L);
			return;
		case R.id.button_up:
			camera.sendIOCtrl(
					0,
					4097,
					AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 1,
							(byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
			new Handler().postDelayed(new PtzUpDelayedTask(this), 1500L);
			return;
		case R.id.button_down:
			camera.sendIOCtrl(
					0,
					4097,
					AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 2,
							(byte) 8, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
			new Handler().postDelayed(new PtzDownDelayedTask(this), 1500L);
			return;
		case R.id.close:
			finish();
			break;
		case R.id.back:
			// Stops at the first row: pressing back at position 0 leaves it at 0.
			listPosition--;
			if (listPosition < 0) {
				listPosition = 0;
			}
			Log.e(logTag, "向上position == " + listPosition);
			menuList.setSelection(listPosition);
			break;

		case R.id.down:
			// Stops at the last row: with 6 rows, pressing down at position 5 gives 6, which
			// clamps back to 5. With an empty list, count - 1 makes the position -1.
			listPosition++;
			int count = menuList.getCount();
			if (listPosition >= count) {
				listPosition = count - 1;
			}
			Log.e(logTag, "向下position == " + listPosition);
			menuList.setSelection(listPosition);
			break;

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutk_live_view);
		// DeviceCamera.init() runs before any DeviceCamera is constructed below.
		DeviceCamera.init();
		ptzLeftButton = (Button) findViewById(R.id.button_left);
		ptzRightButton = (Button) findViewById(R.id.button_right);
		ptzUpButton = (Button) findViewById(R.id.button_up);
		ptzDownButton = (Button) findViewById(R.id.button_down);

		loadingView = (ProgressWheel) findViewById(R.id.loading);
		loadingView.setVisibility(View.VISIBLE);
		menuList = (ListView) findViewById(R.id.menuList);
		Button back = (Button)findViewById(R.id.back);
		Button down = (Button)findViewById(R.id.down);
		Button close = (Button)findViewById(R.id.close);
		
		menuAdapter = new StateIconAdapter(this);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(itemClickListener);
		// The adapter is set on menuList before populateMenu fills it, so the items show as soon
		// as they are added.
		populateMenu();

		close.setOnClickListener(this);
		ptzLeftButton.setOnClickListener(this);
		ptzRightButton.setOnClickListener(this);
		ptzUpButton.setOnClickListener(this);
		ptzDownButton.setOnClickListener(this);
		back.setOnClickListener(this);
		down.setOnClickListener(this);

		String devName = getIntent().getStringExtra("devName");
		String dev = getIntent().getStringExtra("devId");
		deviceId = dev;
		// The device list is filtered only when both "listDev" and "devId" are present; otherwise
		// cameraList stays empty.
		ArrayList creameralist = (ArrayList) getIntent().getSerializableExtra("listDev");
		if ((creameralist != null) && (dev != null)) {
			Iterator iterator = creameralist.iterator();
			do {
				if (!iterator.hasNext())
					break;
				DeviceInfo device = (DeviceInfo) iterator.next();
				if (device.getType() != 2)
					cameraList.add(device);
			} while (true);
		}
		// The defaults apply for a device with no saved setting: quality 4 and flip 0.
		this.quality = PrefsUtil.getInt2(this, this.deviceId + "quality", 4);
		this.flip = PrefsUtil.getInt2(this, this.deviceId + "flip", 0);
		this.camera = new DeviceCamera(devName, dev, "admin", "admin");
		// Called only after the camera exists, since initMonitor passes it to monitorView.start.
		initMonitor();
		if (this.camera != null) {
			// The listener is registered before connect, so session and channel callbacks from the
			// connection reach this activity. Since new never returns null, this branch always
			// runs.
			this.camera.registerIOTCListener(this);
			if (!this.camera.isSessionConnected()) {
				this.camera.connect(dev);
				// The three requests go on channel 0 right after start: supported streams (808),
				// device info (816) and audio-out format (810); their replies arrive through
				// receiveIOCtrlData.
				this.camera.start(0, "admin", "admin");
				this.camera.sendIOCtrl(
						0,
						808,
						AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq
								.parseContent());
				this.camera.sendIOCtrl(
						0,
						816,
						AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
				this.camera
						.sendIOCtrl(
								0,
								810,
								AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
										.parseContent());
				// PostConnectTask runs 1500 ms after the connection requests.
				new Handler().postDelayed(new PostConnectTask(this), 1500L);
			}
			// onResume also calls startShow, so on first launch the show is started twice, once
			// here and once on resume.
			this.camera.startShow(this.avChannel);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The camera is disconnected on every destroy, whether or not release already ran.
		camera.disconnect();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// release finishes the activity, and the back key is then still passed to the
			// superclass.
			release();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Speaking, listening and the show are stopped, but the listening and speaking flags are
		// kept so onResume can restore audio.
		if (camera != null) {
			this.camera.stopSpeaking(avChannel);
			this.camera.stopListening(avChannel);
			this.camera.stopShow(avChannel);
		}
		if (monitorView != null) {
			monitorView.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The monitor is bound again and the stream restarted, then audio is restored only for the
		// flags still set.
		if (monitorView != null) {
			monitorView.start(camera, avChannel);
		}
		if (this.camera != null) {
			this.camera.startShow(this.avChannel);
			if (this.listening)
				this.camera.startListening(this.avChannel);
			if (this.speaking)
				this.camera.startSpeaking(this.avChannel);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	
	
	/**
	 * 方法描述：通道信息回调函数，根据resultCode值处理不同消息
	 * @param source 摄像头
	 * @param channel  
	 * @param resultCode  返回码 
	 */
	public void receiveChannelInfo(Camera source, int channel,
			int resultCode) {
		// Callbacks for another camera or channel are dropped.
		if ((this.camera != source) || (channel != this.avChannel)) {
			return;
		}
		// The callback is repackaged as a Message: the code in what and the channel in the bundle,
		// for messageHandler to process.
		Bundle bundle = new Bundle();
		bundle.putInt("avChannel", channel);
		Message message = this.messageHandler.obtainMessage();
		message.what = resultCode;
		message.setData(bundle);
		this.messageHandler.sendMessage(message);
		return;
	}

	public void receiveFrameData(Camera source, int channel,
			Bitmap bitmap) {
		if ((this.camera == source) && (channel == this.avChannel)) {
			// Only the frame's size is kept; the bitmap itself is not stored or recycled here.
			if ((bitmap.getWidth() != this.videoWidth)
					|| (bitmap.getHeight() != this.videoHeight)) {
				this.videoWidth = bitmap.getWidth();
				this.videoHeight = bitmap.getHeight();
			}
			return;
		}
	}

	public void receiveFrameInfo(Camera source, int channel,
			long time, int number, int type, int size,
			int flags) {
		if ((this.camera == source) && (channel == this.avChannel)) {
			// The frame statistics are stored before the message is sent, so whoever handles
			// message 99 can read the current values through the getFrame* accessors.
			this.frameNumber = number;
			this.frameTime = time;
			this.frameType = type;
			this.frameSize = size;
			this.frameFlags = flags;
			Bundle bundle = new Bundle();
			bundle.putInt("avChannel", channel);
			Message message = this.messageHandler.obtainMessage();
			message.what = 99;
			message.setData(bundle);
			this.messageHandler.sendMessage(message);
		}
	}

	
	/**
	 * 接收设备返回的IO控制数据，根据resultCode值处理不同消息
	 * @param source
	 * @param channel
	 * @param resultCode
	 * @param data void
	 */
	public void receiveIOCtrlData(Camera source, int channel,
			int resultCode, byte[] data) {
		// Only the camera is checked, not the channel. The raw reply bytes travel under the "data"
		// key together with the channel.
		if (this.camera == source) {
			Bundle bundle = new Bundle();
			bundle.putInt("avChannel", channel);
			bundle.putByteArray("data", data);
			Message message = this.messageHandler.obtainMessage();
			message.what = resultCode;
			message.setData(bundle);
			this.messageHandler.sendMessage(message);
		}
	}

	public void receiveSessionInfo(Camera source, int resultCode) {
		Log.e("receiveSessionInfo","resultCode=" + resultCode);
		// Session events carry no channel, so the bundle is empty and only resultCode reaches the
		// handler.
		if ((this.camera == source) ) {
			Bundle bundle = new Bundle();
			Message message = this.messageHandler.obtainMessage();
			message.what = resultCode;
			message.setData(bundle);
			this.messageHandler.sendMessage(message);
		}
	}

	

	@Override
	public View makeView() {
		// ViewSwitcher.ViewFactory hook: every view it asks for is a plain TextView.
		TextView textView = new TextView(this);
		return textView;
	}
	
	//show出第一个阻塞对话框
	public ThreeChoiceDialog initFields() {
		// A new ThreeChoiceDialog is built on each call, replacing the one held before; it is
		// shown only while the activity is not finishing and the dialog is not already up.
		this.dialogBuilder = new ThreeChoiceDialog(this);
		this.loadingDialog2 = this.dialogBuilder.createDialog();
		if (this.loadingDialog2 != null && !isFinishing()
				&& !this.loadingDialog2.isShowing()) {
			this.loadingDialog2.show();
		}
		// The voice listener is attached after show(), and the builder is returned so callers can
		// keep it.
		this.dialogBuilder.setListener(new LiveViewVoiceListener(this));
		return this.dialogBuilder;
	}
	
	//去掉阻塞对话框
	public void dismissDialog() {
		// Dismisses only a dialog that exists and is showing, and skips this once the activity is
		// finishing.
		if (this.loadingDialog2 != null && !isFinishing()
				&& this.loadingDialog2.isShowing()) {
			this.loadingDialog2.dismiss();
		}
	}
	
	
	
	/**
	 * The static accessors below let the separate handler, listener and task classes read and
	 * change this activity's private fields and call its private methods.
	 */
	public static boolean isListening(LiveViewActivity activity) {
		return activity.listening;
	}
	
	public static int getMode(LiveViewActivity activity) {
		return activity.mode;
	}

	public static StateIconAdapter getMenuAdapter(
			LiveViewActivity activity) {
		return activity.menuAdapter;
	}

	public static void setQuality(LiveViewActivity activity,
			int value) {
		activity.quality = value;
	}

	public static void showMessage(LiveViewActivity activity,
			String text) {
		activity.showToast(text);
	}

	public static void setListening(LiveViewActivity activity,
			boolean value) {
		activity.listening = value;
	}

	public static ArrayList getMenuItems(LiveViewActivity activity) {
		return activity.menuItems;
	}

	public static void setFlip(LiveViewActivity activity,
			int value) {
		activity.flip = value;
	}

	public static void setSpeaking(LiveViewActivity activity,
			boolean value) {
		activity.speaking = value;
	}

	public static DeviceCamera getCamera(LiveViewActivity activity) {
		return activity.camera;
	}

	/**
	 * Delegates to getStatusText, which returns an empty string for every status.
	 */
	public static String statusTextFor(LiveViewActivity activity, int status) {
		return activity.getStatusText(status);
	}

	public static ArrayList getCameraList(LiveViewActivity activity) {
		return activity.cameraList;
	}

	public static void refreshControls(LiveViewActivity activity) {
		activity.toggleControls();
	}

	public static View getLoadingView(LiveViewActivity activity) {
		return activity.loadingView;
	}

	

	public static Handler getHandler(LiveViewActivity activity) {
		return activity.messageHandler;
	}

	public static int getVideoWidth(LiveViewActivity activity) {
		return activity.videoWidth;
	}

	public static int getVideoHeight(LiveViewActivity activity) {
		return activity.videoHeight;
	}

	public static GridView getGridView(LiveViewActivity activity) {
		return activity.gridView;
	}

	public static TextView getTitleText(LiveViewActivity activity) {
		return activity.titleText;
	}

	public static TextView getLabelText1(LiveViewActivity activity) {
		return activity.labelText1;
	}

	public static TextView getLabelText2(LiveViewActivity activity) {
		return activity.labelText2;
	}

	public static TextView getLabelText3(LiveViewActivity activity) {
		return activity.labelText3;
	}

	public static TextView getLabelText4(LiveViewActivity activity) {
		return activity.labelText4;
	}

	public static TextView getDateText(LiveViewActivity activity) {
		return activity.dateText;
	}

	public static TextView getTimeText(LiveViewActivity activity) {
		return activity.timeText;
	}

	public static int getAvChannel(LiveViewActivity activity) {
		return activity.avChannel;
	}

	public static void takeSnapshot(LiveViewActivity activity) {
		// Runs the whole snapshot path: SD card check, channel check, capture, scale, save and
		// media scan.
		activity.takeSnapshotOfStream();
	}
	
	public static int getFrameNumber(LiveViewActivity activity)
	  {
	    return activity.frameNumber;
	  }

	  public static long getFrameTime(LiveViewActivity activity)
	  {
	    return activity.frameTime;
	  }

	  public static int getFrameType(LiveViewActivity activity)
	  {
	    return activity.frameType;
	  }

	  public static int getFrameSize(LiveViewActivity activity)
	  {
	    return activity.frameSize;
	  }

	  public static int getFrameFlags(LiveViewActivity activity)
	  {
	    return activity.frameFlags;
	  }

	  public static QualityDialogBuilder getSettingsDialog(LiveViewActivity activity)
	  {
	    // Despite the getter name, each call builds and shows a new quality dialog and returns its
	    // builder.
	    return activity.showSettingsDialog();
	  }

	  public static void setMode(LiveViewActivity activity, int value)
	  {
	    activity.mode = value;
	  }

	  public static String getDeviceName(LiveViewActivity activity)
	  {
	    return activity.deviceName;
	  }
}

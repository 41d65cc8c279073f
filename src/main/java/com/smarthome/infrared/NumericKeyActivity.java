/*
 * Shows a grid of keys for one infrared remote and either sends a learned key or opens
 * StudyActivity to learn it. onCreate registers a broadcast receiver for the add-key action. It
 * then reads the KeyInfo passed as the "NUM" extra for the control id, remote id and title.
 * onResume fetches the remote's keys through DeviceApi, passing resumeHandler, which is bound to
 * the main looper. clickKey is the outside entry to handleKeyClick, which maps a grid position to
 * a key number, finds that key in keyList and hands it to processKey. The receiver, handlers,
 * adapter and listeners are separate classes that reach this activity's private state only through
 * the static accessors at the end.
 */
package com.smarthome.infrared;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import unnamed.AppConfig;
import unnamed.DeviceApi;
import unnamed.KeyInfo;
import unnamed.NumericKeyAddKeyReceiver;
import unnamed.NumericKeyAdapter;
import unnamed.NumericKeyItemClickListener;
import unnamed.NumericKeyItemLongClickListener;
import unnamed.NumericKeyListHandler;
import unnamed.NumericKeyLoadHandler;
import unnamed.NumericKeyMessageHandler;
import unnamed.ActivityTracker;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import unnamed.VibrateUtil;

public class NumericKeyActivity extends BaseActivity implements OnClickListener {

	private TopBarView topBar;
	private GridView gridView;
	private NumericKeyAdapter adapter;
	/**
	 * Keys of the current remote, searched by findKey. It is assigned only through setKeyList, so
	 * it stays null until outside code calls that accessor.
	 */
	private ArrayList keyList;
	/**
	 * Created empty and handed out by getKeyItems; this class does nothing else with it.
	 */
	private ArrayList keyItems = new ArrayList();

	/**
	 * Linear search for the first key whose key number equals key_num. It returns null when none
	 * matches, and processKey treats null as a cue to reload the remote's keys.
	 */
	private KeyInfo findKey(int key_num) {

		for (Iterator iterator = keyList.iterator(); iterator.hasNext();) {
			KeyInfo key = (KeyInfo) iterator.next();
			if (key_num == key.getKeyNum()) {
				return key;
			}
		}

		return null;

	}

	/**
	 * Set once per screen in initViews and reused for every studyRemoteKey call made from
	 * processKey.
	 */
	private String requestId = "";
	private String controlId = "";
	private int remoterId = 0;
	private BroadcastReceiver addKeyReceiver = new NumericKeyAddKeyReceiver(
			this);

	/**
	 * Registers addKeyReceiver for this screen's add-key action. onDestroy unregisters it, so the
	 * two calls stay paired for the activity's lifetime.
	 */
	private void initFields() {

		IntentFilter inFilter = new IntentFilter();
		inFilter.addAction("com.smarthome.infrared.NumericKeyActivity.add_key");
		registerReceiver(addKeyReceiver, inFilter);

	}

	/**
	 * Maps a grid position to a fixed key number (0 to 8 give 18 to 26, 9 gives 5, 10 gives 17, 11
	 * gives 16); any other position does nothing. Example: position 2 with tag 1 finds key 20,
	 * marks it unstudied and flags it for re-study, so processKey opens the study screen with
	 * re_study 1 instead of sending the code.
	 */
	private void handleKeyClick(int position, int tag) {

		KeyInfo keyInfo = null;
		switch (position) {
		case 0:
			keyInfo = findKey(18);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 1:
			keyInfo = findKey(19);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 2:
			keyInfo = findKey(20);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 3:
			keyInfo = findKey(21);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 4:
			keyInfo = findKey(22);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 5:
			keyInfo = findKey(23);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 6:
			keyInfo = findKey(24);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 7:
			keyInfo = findKey(25);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 8:
			keyInfo = findKey(26);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 9:
			keyInfo = findKey(5);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			// Positions 9 and 11 also overwrite the key's name with a fixed label, and that label
			// is what StudyActivity shows if the key goes to study.
			if (keyInfo != null) {
				keyInfo.setKeyName("返回");
			}
			processKey(keyInfo);
			break;
		case 10:
			keyInfo = findKey(17);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			processKey(keyInfo);
			break;
		case 11:
			keyInfo = findKey(16);
			if (1 == tag && keyInfo != null) {
				keyInfo.setStudyStatus(0);
				keyInfo.setReStudy(1);
			}
			if (keyInfo != null) {
				keyInfo.setKeyName("确定");
			}
			processKey(keyInfo);
			break;

		default:
			break;
		}

	}

	/**
	 * Calls VibrateUtil.vibrate2 with 200, then branches on the key. An unstudied key (status 0)
	 * opens StudyActivity when AppConfig.logLevel is 1 and shows the cannot-study warning
	 * otherwise. Any other status sends the key through studyRemoteKey with re-study 0. A null key
	 * reloads the remote's keys instead.
	 */
	private void processKey(KeyInfo keyInfo) {
		
		VibrateUtil.vibrate2(this, 200);
		// 处理按钮事件
		if (keyInfo != null) {
			// 如果未学习不发动发送指令，而是进入学习页面
			if (0 == keyInfo.getStudyStatus()) {
				// 进入学习
				if (1 == AppConfig.logLevel) {
					Intent intent = new Intent(NumericKeyActivity.this,
							StudyActivity.class);
					intent.putExtra("control_id", controlId);
					intent.putExtra("id", keyInfo.getId());
					if (1 == keyInfo.getReStudy()) {
						intent.putExtra("re_study", 1);
					} else {
						intent.putExtra("re_study", 0);
					}
					// Tag 2 marks this screen as the caller; StudyActivity exposes the value
					// through getTag, and TvDragGridView passes 0 instead.
					intent.putExtra("tag", 2);
					intent.putExtra("key_name", keyInfo.getKeyName());
					startActivity(intent);

				} else {
					showMessage(getResources().getString(
							R.string.cannot_study_warning));
				}
			} else {
				DeviceApi.getInstance(this).studyRemoteKey(requestId, 0,
						controlId, keyInfo.getId(), studyHandler);
			}
		} else {
			// The loading indicator is hidden here only when the network is down. On the request
			// path it is still showing when this method returns, and stopLoading is the accessor
			// for hiding it.
			showLoading();
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.show3(this,
						getResources().getString(R.string.network_error));
				hideLoading();
			} else {
				DeviceApi.getInstance(this).getRemoteKeys(remoterId,
						loadHandler);
			}
		}
	}

	private void showMessage(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Bound to the main looper so its messages run on the UI thread; processKey passes it to
	 * studyRemoteKey.
	 */
	private Handler studyHandler = new NumericKeyMessageHandler(
			NumericKeyActivity.this, Looper.getMainLooper());

	/**
	 * Picks a key's drawable from its number and study status: status 1 gives the studied image
	 * and 0 the not-studied image. Any other status, or a key number not listed, keeps
	 * nonstandard. Example: key 16 with status 1 returns sure_studied, and with status 3 returns
	 * nonstandard.
	 */
	private int keyIcon(int status, int key_num) {

		Log.e("aa", "study_status == " + status + " key_num == " + key_num);
		int resId = R.drawable.nonstandard;
		switch (key_num) {
		case 16:
			if (1 == status) {
				resId = R.drawable.sure_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_sure_not_study;
			}
			break;
		case 5:
			if (1 == status) {
				resId = R.drawable.back_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_back_not_study;
			}
			break;
		case 17:
			if (1 == status) {
				resId = R.drawable.mute_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_mute_not_study;
			}
			break;
		case 20:
			if (1 == status) {
				resId = R.drawable.i_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_one_not_study;
			}
			break;
		case 21:
			if (1 == status) {
				resId = R.drawable.ii_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_two_not_study;
			}
			break;
		case 22:
			if (1 == status) {
				resId = R.drawable.iii_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_three_not_study;
			}
			break;
		case 23:
			if (1 == status) {
				resId = R.drawable.iv_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_four_not_study;
			}
			break;
		case 24:
			if (1 == status) {
				resId = R.drawable.v_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_five_not_study;
			}
			break;
		case 25:
			if (1 == status) {
				resId = R.drawable.vi_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_six_not_study;
			}
			break;
		case 18:
			if (1 == status) {
				resId = R.drawable.vii_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_seven_not_study;
			}
			break;
		case 19:
			if (1 == status) {
				resId = R.drawable.viii_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_eight_not_study;
			}
			break;
		case 26:
			if (1 == status) {
				resId = R.drawable.ix_studied;
			} else if (0 == status) {
				resId = R.drawable.remote_nine_not_study;
			}
			break;
		default:
			break;
		}
		return resId;
	}

	/**
	 * The screen depends on the KeyInfo in the "NUM" extra for its control id, remote id and
	 * title, so the activity must be started with that extra.
	 */
	private void initViews() {

		KeyInfo keyInfo = (KeyInfo) getIntent().getSerializableExtra("NUM");
		
		
		controlId = keyInfo.getControlId();
		remoterId = keyInfo.getRemoteId();
		// A random UUID string is 36 characters including four dashes; removing them leaves a
		// 32-character hex id.
		requestId = UUID.randomUUID().toString().replace("-", "");

		topBar = (TopBarView) this.findViewById(R.id.numerickey_topbar);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(true);
		topBar.setTitle(keyInfo.getRoomCode());
		topBar.setStatusText(keyInfo.getRoomName());
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);

		gridView = (GridView) this.findViewById(R.id.numerickey_gridview);
		// The adapter receives only the activity; getKeyAdapter exposes it so outside code can
		// refresh it.
		adapter = new NumericKeyAdapter(NumericKeyActivity.this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new NumericKeyItemClickListener(
				NumericKeyActivity.this));

		gridView.setOnItemLongClickListener(new NumericKeyItemLongClickListener(
				NumericKeyActivity.this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_icon_btn:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The layout has to be set before initViews, because initViews finds the top bar and grid by
	 * id; initFields registers the receiver first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.num_key, null);
		view.setBackgroundColor(getResources().getColor(R.color.background));
		setContentView(view);

		initFields();
		initViews();
	}

	@Override
	protected void onPause() {

		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, matching the registerReceiver in initFields so the
		// receiver is not leaked past the activity.
		unregisterReceiver(addKeyReceiver);
		super.onDestroy();
	}

	private Handler resumeHandler = new NumericKeyListHandler(
			NumericKeyActivity.this, Looper.getMainLooper());
	private Handler loadHandler = new NumericKeyLoadHandler(
			NumericKeyActivity.this, Looper.getMainLooper());

	/**
	 * Fetches the remote's keys on every resume, including on return from StudyActivity. remoterId
	 * is already set because onCreate runs initViews before the first onResume.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		ActivityTracker.onResume(this);
		showLoading();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showMessage(getResources().getString(R.string.network_error));
			hideLoading();
		} else {
				DeviceApi.getInstance(NumericKeyActivity.this)
						.getRemoteKeys(remoterId, resumeHandler);
		}
	}

	// Accessors used by the receiver, handlers and listeners of this screen
	public static int getKeyIcon(NumericKeyActivity activity, int status,
			int key_num) {
		return activity.keyIcon(status, key_num);
	}

	public static ArrayList getKeyItems(NumericKeyActivity activity) {
		return activity.keyItems;
	}

	public static void showToast(NumericKeyActivity activity, String string) {
		activity.showMessage(string);
	}

	public static void setKeyList(NumericKeyActivity activity,
			ArrayList keyList) {
		activity.keyList = keyList;
	}

	public static NumericKeyAdapter getKeyAdapter(NumericKeyActivity activity) {
		return activity.adapter;
	}

	/**
	 * Outside entry for handleKeyClick: tag 1 forces the key back into study, and any other value
	 * processes it as it is.
	 */
	public static void clickKey(NumericKeyActivity activity, int position,
			int tag) {
		activity.handleKeyClick(position, tag);
	}

	public static void startLoading(NumericKeyActivity activity) {
		activity.showLoading();
	}

	public static void stopLoading(NumericKeyActivity activity) {
		activity.hideLoading();
	}

	public static ArrayList getKeyList(NumericKeyActivity activity) {
		return activity.keyList;
	}

	public static GridView getGridView(NumericKeyActivity activity) {
		return activity.gridView;
	}

}

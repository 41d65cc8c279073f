/*
 * Shows an infrared TV remote with five fixed buttons (power, right, left, bottom, OK) above a
 * draggable grid of further keys. onCreate registers a broadcast receiver, reads the RemoterInfo
 * from the "REMOTER" extra and asks DeviceApi for the remoter's keys, with the reply going to
 * KeyListHandler. Outside handler and listener classes are built with this activity and fill
 * keyList, gridKeys and adapter through the static accessors. Every key press goes through
 * onKeyPressed, which either opens StudyActivity or sends the key with this activity's session id.
 * The top-bar right button toggles edit mode, and leaving edit mode sends the grid order to the
 * server.
 */
package com.smarthome.infrared;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.DeviceApi;
import unnamed.KeyFetchHandler;
import unnamed.KeyInfo;
import unnamed.TvRemoterKeyClickListener;
import unnamed.KeyListHandler;
import unnamed.KeyStateReceiver;
import unnamed.LoadErrorHandler;
import unnamed.RemoteErrorHandler;
import unnamed.RemoterInfo;
import unnamed.TvGridAdapter;
import unnamed.ToastUtil;
import unnamed.VibrateUtil;
import unnamed.NetworkUtil;

/**
 * Desc 电视机遥控器
 * 
 */
public class TvRemoterActivity extends BaseActivity implements OnClickListener, OnLongClickListener {

	private static final String TAG = TvRemoterActivity.class.getName();
	private TopBarView topBar;
	private TvDragGridView dragGridView;
	private RemoterInfo remoter;
	/**
	 * Copied from the remoter in initViews and passed to StudyActivity and to studyRemoteKey.
	 */
	private String controlId = "";
	/**
	 * Copied from the remoter in initViews; loadKeys and the null-key branch of onKeyPressed fetch
	 * keys with it.
	 */
	private int remoterId = 0;
	/**
	 * Made once per activity instance in initViews and sent with every studyRemoteKey call.
	 */
	private String sessionId = "";
	/**
	 * Set by enterEditMode, onActivityResult, setEditMode and the top-bar right button. While
	 * true, taps on the fixed buttons are ignored.
	 */
	private boolean editMode = false;
	private ImageView deleteImage;
	private TvGridAdapter adapter;
	private Button okButton, leftButton, bottomButton, rightButton, powerButton;
	/**
	 * Each of these ids gets both the click and the long-click listener in initViews.
	 */
	private int[] buttonIds = { 
			R.id.tv_ok_btn, R.id.tv_left_btn, R.id.tv_bottom_btn, R.id.tv_right_btn, 
			R.id.tv_power_btn,
	};
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
	 * activity.
	 */
	private BroadcastReceiver keyReceiver = new KeyStateReceiver(TvRemoterActivity.this);

	/**
	 * Each handler runs on the main looper, so its results can touch views. This one receives the
	 * key list requested by loadKeys.
	 */
	private Handler keyListHandler = new KeyListHandler(this, Looper.getMainLooper());

	/**
	 * Receives the reply to sortRemoteKeys when edit mode is left.
	 */
	private Handler keyOrderHandler = new RemoteErrorHandler(this, Looper.getMainLooper());

	/**
	 * Receives the reply to studyRemoteKey from onKeyPressed.
	 */
	private Handler sendKeyHandler = new LoadErrorHandler(this, Looper.getMainLooper());

	/**
	 * Receives the key list that onKeyPressed requests when it is given a null key.
	 */
	private Handler keyFetchHandler = new KeyFetchHandler(this, Looper.getMainLooper());

	/**
	 * Read by position: entries 12 to 16 back the power, right, left, bottom and OK buttons, so
	 * this list must keep that order.
	 */
	private ArrayList keyList = new ArrayList();
	/**
	 * Items shown in the drag grid. When edit mode is left, their current order is what gets sent
	 * to the server.
	 */
	private ArrayList gridKeys = new ArrayList();

	public static String getTag() {
		return TAG;
	}

	/**
	 * This static accessor, like the others in this class, lets classes outside the activity read
	 * or set its private state. Each one only forwards to a field or a private method.
	 */
	public static ArrayList getGridKeys(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.gridKeys;
	}

	public static void updateButtonBackground(TvRemoterActivity tvRemoterActivity, KeyInfo keyInfo) {
		tvRemoterActivity.updateButtonBackground(keyInfo);
	}

	public static void enterEditMode(TvRemoterActivity tvRemoterActivity, KeyInfo keyInfo, ArrayList arrayList, TvGridAdapter tvGridAdapter) {
		tvRemoterActivity.enterEditMode(keyInfo, arrayList, tvGridAdapter);
	}

	public static void showToast(TvRemoterActivity tvRemoterActivity, String str) {
		tvRemoterActivity.showToast(str);
	}

	public static void setKeyList(TvRemoterActivity tvRemoterActivity, ArrayList arrayList) {
		tvRemoterActivity.keyList = arrayList;
	}

	public static void setAdapter(TvRemoterActivity tvRemoterActivity, TvGridAdapter tvGridAdapter) {
		tvRemoterActivity.adapter = tvGridAdapter;
	}

	public static void setEditMode(TvRemoterActivity tvRemoterActivity, boolean z) {
		tvRemoterActivity.editMode = z;
	}

	/**
	 * Picks a button by key number, then a drawable by study status. For example, keyNum 13 with
	 * status 1 gives rightButton tv_right_bg_select. Key numbers outside 12 to 16, and statuses
	 * other than 0 or 1, leave every background as it was.
	 */
	private void updateButtonBackground(KeyInfo keyInfo) {
		if (12 == keyInfo.getKeyNum()) {
			if (keyInfo.getStudyStatus() == 0) {
				this.powerButton.setBackgroundResource(R.drawable.tv_power_on_bg);
			} else if (1 == keyInfo.getStudyStatus()) {
				this.powerButton.setBackgroundResource(R.drawable.tv_power_off_bg);
			}
		} else if (13 == keyInfo.getKeyNum()) {
			if (keyInfo.getStudyStatus() == 0) {
				this.rightButton.setBackgroundResource(R.drawable.tv_right_bg);
			} else if (1 == keyInfo.getStudyStatus()) {
				this.rightButton.setBackgroundResource(R.drawable.tv_right_bg_select);
			}
		} else if (14 == keyInfo.getKeyNum()) {
			if (keyInfo.getStudyStatus() == 0) {
				this.leftButton.setBackgroundResource(R.drawable.tv_left_bg);
			} else if (1 == keyInfo.getStudyStatus()) {
				this.leftButton.setBackgroundResource(R.drawable.tv_left_bg_select);
			}
		} else if (15 == keyInfo.getKeyNum()) {
			if (keyInfo.getStudyStatus() == 0) {
				this.bottomButton.setBackgroundResource(R.drawable.tv_bottom_bg);
			} else if (1 == keyInfo.getStudyStatus()) {
				this.bottomButton.setBackgroundResource(R.drawable.tv_bottom_bg_select);
			}
		} else if (16 == keyInfo.getKeyNum()) {
			if (keyInfo.getStudyStatus() == 0) {
				this.okButton.setBackgroundResource(R.drawable.tv_ok_bg);
			} else if (1 == keyInfo.getStudyStatus()) {
				this.okButton.setBackgroundResource(R.drawable.tv_ok_bg_select);
			}
		}
	}

	/**
	 * When an entry with the given key's id is in the list, the passed key itself is set to
	 * userState false and edit state true. Every other entry gets edit state true, and the adapter
	 * is then refreshed to redraw the grid.
	 */
	private void enterEditMode(KeyInfo keyInfo, ArrayList arrayList, TvGridAdapter tvGridAdapter) {
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			KeyInfo keyInfo2 = (KeyInfo) it.next();
			if (keyInfo2.getId() == keyInfo.getId()) {
				keyInfo.setUserState(false);
				keyInfo.setEditState(true);
			} else {
				keyInfo2.setEditState(true);
			}
		}
		editMode = true;
		tvGridAdapter.notifyDataSetChanged();
	}

	private void showToast(String str) {
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, str, 0).show();
	}

	public static TvGridAdapter getAdapter(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.adapter;
	}

	public static void onKeyPressed(TvRemoterActivity tvRemoterActivity, KeyInfo keyInfo) {
		tvRemoterActivity.onKeyPressed(keyInfo);
	}

	/**
	 * Vibrates for 200 ms and then takes one of three paths. A null key shows loading and
	 * refetches the key list. A key with study status 0 opens StudyActivity. Any other status
	 * sends the key by calling studyRemoteKey.
	 */
	private void onKeyPressed(KeyInfo keyInfo) {
		VibrateUtil.vibrate2(this, 200L);
		if (keyInfo == null) {
			showLoading();
			// When offline, loading is hidden again straight away. Otherwise it stays up while
			// keyFetchHandler waits for the reply.
			if (!NetworkUtil.isConnected(this)) {
				ToastUtil.show3(this, getResources().getString(R.string.net_error));
				hideLoading();
				return;
			}
			DeviceApi.getInstance(this).getRemoteKeys(remoterId, keyFetchHandler);
		} else if (keyInfo.getStudyStatus() == 0) {
			// StudyActivity opens only when AppConfig.logLevel is 1; for any other value a toast
			// is shown instead.
			if (AppConfig.logLevel == 1) {
				Intent intent = new Intent(this, StudyActivity.class);
				intent.putExtra("control_id", controlId);
				intent.putExtra("id", keyInfo.getId());
				// onLongClick sets reStudy to 1 before it calls this method, so a long press
				// reaches StudyActivity with re_study 1. A plain tap on an unstudied key sends 0.
				if (1 == keyInfo.getReStudy()) {
					intent.putExtra("re_study", 1);
				} else {
					intent.putExtra("re_study", 0);
				}
				intent.putExtra("tag", 0);
				intent.putExtra("remoter_name", remoter.getRemoterName());
				intent.putExtra("key_name", keyInfo.getKeyName());
				startActivity(intent);
			} else {
				showToast(getResources().getString(R.string.take_photo_first2));
			}
		} else {
			DeviceApi.getInstance(this).studyRemoteKey(sessionId, 0, controlId, keyInfo.getId(), sendKeyHandler);
		}
	}

	public static ArrayList getKeyList(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.keyList;
	}

	private void registerKeyReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Both actions are delivered to keyReceiver; any other broadcast is filtered out.
		intentFilter.addAction("com.smarthome.infrared.TvRemoterActivity.add_key");
		intentFilter.addAction("com.smarthome.infrared.TvRemoterActivity.study_close");
		registerReceiver(keyReceiver, intentFilter);
	}

	public static void dismissLoading(TvRemoterActivity tvRemoterActivity) {
		tvRemoterActivity.hideLoading();
	}

	public static ImageView getDeleteImage(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.deleteImage;
	}

	// 获取具体每一个按钮的信息
	private void loadKeys() {
		// Loading is shown before the network check, so the offline branch must hide it again. On
		// success it stays up until keyListHandler handles the reply.
		showLoading();
		if (!NetworkUtil.isConnected(this)) {
			showToast(getResources().getString(R.string.net_error));
			hideLoading();
		} else {
			DeviceApi.getInstance(this).getRemoteKeys(remoterId, keyListHandler);
		}
	}

	public static RemoterInfo getRemoter(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.remoter;
	}

	private void initViews() {
		// Needs a serializable RemoterInfo under "REMOTER". controlId and remoterId are taken from
		// it here, which is why onCreate calls this method before loadKeys.
		this.remoter = (RemoterInfo) getIntent().getSerializableExtra("REMOTER");
		this.controlId = this.remoter.getControlId();
		this.remoterId = this.remoter.getRemoterId();
		// A random UUID is 36 characters; removing its four dashes leaves a 32-character hex id.
		this.sessionId = UUID.randomUUID().toString().replace("-", "");
		this.topBar = (TopBarView) findViewById(R.id.remoter_topbar);
		// Both top-bar sides start hidden. The right (edit) button is shown again only when
		// AppConfig.logLevel is not 1.
		this.topBar.setLeftVisible(false);
		this.topBar.setRightVisible(false);
		this.topBar.setLeftClickListener(this);
		this.topBar.setRightClickListener(this);
		this.topBar.setTitle(this.remoter.getRemoterName());
		if (!TextUtils.isEmpty(this.remoter.getRoomName())) {
			this.topBar.setStatusText(this.remoter.getRoomName());
		}
		this.topBar.setRightText("");
		this.topBar.setRightBackground(R.drawable.icon_control_control);
		if (AppConfig.logLevel != 1) {
			this.topBar.setRightVisible(true);
		}
		this.okButton = (Button) findViewById(R.id.tv_ok_btn);
		this.leftButton = (Button) findViewById(R.id.tv_left_btn);
		this.bottomButton = (Button) findViewById(R.id.tv_bottom_btn);
		this.rightButton = (Button) findViewById(R.id.tv_right_btn);
		this.powerButton = (Button) findViewById(R.id.tv_power_btn);
		for (int id : this.buttonIds) {
			findViewById(id).setOnClickListener(this);
			findViewById(id).setOnLongClickListener(this);
		}
		this.dragGridView = (TvDragGridView) findViewById(R.id.tv_drag_grid_view);
		// Grid item taps go to TvRemoterKeyClickListener. The fixed buttons use this activity's
		// onClick instead.
		this.dragGridView.setOnItemClickListener(new TvRemoterKeyClickListener(this));
		this.deleteImage = (ImageView) findViewById(R.id.icon_delete_img);
	}

	public static TvDragGridView getDragGridView(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.dragGridView;
	}

	public static void startLoading(TvRemoterActivity tvRemoterActivity) {
		tvRemoterActivity.showLoading();
	}

	public static int getRemoterId(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.remoterId;
	}

	public static boolean isEditMode(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.editMode;
	}

	public static Handler getKeyOrderHandler(TvRemoterActivity tvRemoterActivity) {
		return tvRemoterActivity.keyOrderHandler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Handles only request code 0 with Activity.RESULT_OK (-1). The grid entry with the
		// returned key's id takes all of that key's fields, every other entry is put into edit
		// state, and editMode plus an adapter refresh are applied on each pass of the loop.
		if (requestCode == 0 && resultCode == -1) {
			KeyInfo keyInfo = (KeyInfo) intent.getSerializableExtra("NEW_KEY");
			Log.e("接受回来===", String.valueOf(keyInfo));
			if (keyInfo != null && this.gridKeys != null && this.gridKeys.size() > 0) {
				Iterator it = this.gridKeys.iterator();
				while (it.hasNext()) {
					KeyInfo keyInfo2 = (KeyInfo) it.next();
					if (keyInfo.getId() == keyInfo2.getId()) {
						keyInfo2.setKeyNum(keyInfo.getKeyNum());
						keyInfo2.setImgUrl(keyInfo.getImgUrl());
						keyInfo2.setImgInfo(keyInfo.getImgInfo());
						keyInfo2.setKeyName(keyInfo.getKeyName());
						keyInfo2.setLocationNum(keyInfo.getLocationNum());
						keyInfo2.setReStudy(keyInfo.getReStudy());
						keyInfo2.setIsDefault(keyInfo.getIsDefault());
						keyInfo2.setStudyStatus(keyInfo.getStudyStatus());
						keyInfo2.setEditState(keyInfo.isEditState());
						// A key shows once it has a name, the rule KeyListHandler loads keys by.
						keyInfo2.setUserState(!TextUtils.isEmpty(keyInfo.getKeyName()));
					} else {
						keyInfo2.setEditState(true);
					}
					editMode = true;
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.left_icon_btn:
			finish();
			return;
		case R.id.right_icon_btn: {
			// If gridKeys is null or empty, the button does nothing.
			if (this.gridKeys != null && this.gridKeys.size() > 0) {
				// The first tap puts every grid key into edit state and shows the delete icon. The
				// next tap hides the icon, clears edit state and sends the order.
				if (!editMode) {
					this.editMode = true;
					Iterator it = this.gridKeys.iterator();
					while (it.hasNext()) {
						KeyInfo keyInfo = (KeyInfo) it.next();
						boolean z = this.editMode;
						keyInfo.setEditState(z);
					}
					this.deleteImage.setVisibility(View.VISIBLE);
				} else {
					this.deleteImage.setVisibility(View.GONE);
					DeviceApi deviceApi;
					StringBuffer stringBuffer = new StringBuffer();
					boolean first = true;
					this.editMode = false;
					Iterator it2 = this.gridKeys.iterator();
					while (it2.hasNext()) {
						KeyInfo keyInfo2 = (KeyInfo) it2.next();
						boolean z2 = this.editMode;
						keyInfo2.setEditState(z2);
						// 按钮顺序以逗号分隔
						if (first) {
							stringBuffer.append(keyInfo2.getId());
							first = false;
						} else {
							stringBuffer.append("," + keyInfo2.getId());
						}
					}
					deviceApi = DeviceApi.getInstance(this);
					deviceApi.sortRemoteKeys(stringBuffer.toString(), keyOrderHandler);
				}
				// Runs for both directions of the toggle, so the grid is redrawn and reloaded from
				// gridKeys every time.
				this.adapter.notifyDataSetChanged();
				this.dragGridView.setItems(this.gridKeys);
				return;
			}
			return;
		}
		case R.id.tv_ok_btn:
			// The five fixed buttons are ignored while the grid is in edit mode, and until keyList
			// holds their key codes.
			if (!editMode && this.keyList.size() > 16) {
				KeyInfo keyInfo3 = (KeyInfo) this.keyList.get(16);
				// Renames the stored entry in keyList itself, not a copy, before pressing it.
				keyInfo3.setKeyName("OK");
				onKeyPressed(keyInfo3);
				return;
			}
			return;
		case R.id.tv_right_btn: 
			// Each fixed button needs keyList to reach its own index; for example, right needs at
			// least 14 entries.
			if (!editMode && this.keyList.size() > 13) {
				onKeyPressed((KeyInfo) this.keyList.get(13));
				return;
			}
			return;
		case R.id.tv_left_btn: 
			if (!editMode && this.keyList.size() > 14) {
				onKeyPressed((KeyInfo) this.keyList.get(14));
				return;
			}
			return;
		case R.id.tv_bottom_btn: 
			if (!editMode && this.keyList.size() > 15) {
				onKeyPressed((KeyInfo) this.keyList.get(15));
				return;
			}
			return;
		case R.id.tv_power_btn: 
			if (!editMode && this.keyList.size() > 12) {
				onKeyPressed((KeyInfo) this.keyList.get(12));
				return;
			}
			return;
		default:
			return;
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Inflated by hand so that a white background can be set before it becomes the content
		// view.
		View inflate = getLayoutInflater().inflate(R.layout.tv_remoter_layout, null);
        inflate.setBackgroundColor(getResources().getColor(R.color.white));
		setContentView(inflate);
		// Order matters: the receiver is registered first, and initViews sets remoterId, which
		// loadKeys then uses.
		registerKeyReceiver();
		initViews();
		loadKeys();
	}

	// 长按：重置学习状态后重新学习该按钮
	public boolean onLongClick(View view) {
		// Nothing is reset until keyList holds the fixed buttons' key codes, 12 to 16.
		if (this.keyList.size() <= 16) {
			return true;
		}
		switch (view.getId()) {
		case R.id.tv_power_btn: {
			// Marking the key unstudied (status 0) with reStudy 1 sends onKeyPressed down its
			// StudyActivity branch. The stored entry keeps these values even when logLevel leads
			// to the toast instead.
			KeyInfo keyInfo = (KeyInfo) this.keyList.get(12);
			keyInfo.setStudyStatus(0);
			keyInfo.setReStudy(1);
			onKeyPressed(keyInfo);
			break;
		}

		case R.id.tv_right_btn: {
			KeyInfo keyInfo = (KeyInfo) this.keyList.get(13);
			keyInfo.setStudyStatus(0);
			keyInfo.setReStudy(1);
			onKeyPressed(keyInfo);
			break;
		}

		case R.id.tv_left_btn: {
			KeyInfo keyInfo = (KeyInfo) this.keyList.get(14);
			keyInfo.setStudyStatus(0);
			keyInfo.setReStudy(1);
			onKeyPressed(keyInfo);
			break;
		}

		case R.id.tv_bottom_btn: {
			KeyInfo keyInfo = (KeyInfo) this.keyList.get(15);
			keyInfo.setStudyStatus(0);
			keyInfo.setReStudy(1);
			onKeyPressed(keyInfo);
			break;
		}

		case R.id.tv_ok_btn: {
			KeyInfo keyInfo = (KeyInfo) this.keyList.get(16);
			keyInfo.setStudyStatus(0);
			keyInfo.setReStudy(1);
			onKeyPressed(keyInfo);
			break;
		}

		}
		// Returning true consumes the long press, so onClick does not also fire for the same
		// touch.
		return true;
	}

	protected void onPause() {
		super.onPause();
		// Paired with ActivityTracker.onResume in onResume.
		ActivityTracker.onPause(this);
	}

	protected void onDestroy() {
		// Undoes the registration made in onCreate, before the base class tears the activity down.
		unregisterReceiver(keyReceiver);
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
}

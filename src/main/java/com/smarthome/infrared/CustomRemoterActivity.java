package com.smarthome.infrared;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.CustomGridAdapter;
import unnamed.DeviceApi;
import unnamed.KeyInfo;
import unnamed.CustomRemoterKeyClickListener;
import unnamed.KeyStudyReceiver;
import unnamed.NetworkUtil;
import unnamed.RemoterErrorHandler;
import unnamed.RemoterFailHandler;
import unnamed.RemoterInfo;
import unnamed.RemoterLoadHandler;
import unnamed.RemoterSyncHandler;
import unnamed.VibrateUtil;

/**
 * A remote of any type but the TV (air conditioner, set-top box, custom), passed in as "REMOTER":
 * its keys in a grid whose order the right title button saves, a tap sends a learned key or
 * studies an unlearned one, and in edit mode keys are renamed, deleted or added.
 */
public class CustomRemoterActivity extends BaseActivity implements OnClickListener {
	private static final String TAG = CustomRemoterActivity.class.getName();
	private TopBarView topBar;
	private CustomDragGridView gridView;
	private CustomGridAdapter adapter;
	private RemoterInfo remoter;
	private String controlId = "";
	private int remoterId = 0;
	private String sessionId = "";
	private boolean editState = false;
	/**
	 * remoteKeys is the list as loaded; keyList, the grid's list, holds the same keys in grid order.
	 */
	private ArrayList remoteKeys = new ArrayList();
	private ArrayList keyList = new ArrayList();

	private BroadcastReceiver studyReceiver = new KeyStudyReceiver(this);
	private Handler loadHandler = new RemoterLoadHandler(this, Looper.getMainLooper());
	private Handler syncHandler = new RemoterSyncHandler(this, Looper.getMainLooper());
	private Handler sendHandler = new RemoterErrorHandler(this, Looper.getMainLooper());
	private Handler sortHandler = new RemoterFailHandler(this, Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_remoter_activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.smarthome.infrared.CustomRemoterActivity.add_key");
		filter.addAction("com.smarthome.infrared.CustomRemoterActivity.study_close");
		registerReceiver(studyReceiver, filter);
		remoter = (RemoterInfo) getIntent().getSerializableExtra("REMOTER");
		controlId = remoter.getControlId();
		remoterId = remoter.getRemoterId();
		sessionId = UUID.randomUUID().toString().replace("-", "");
		topBar = (TopBarView) findViewById(R.id.remoter_topbar);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(AppConfig.logLevel != 1);
		topBar.setTitle(remoter.getRemoterName());
		topBar.setRightText("");
		topBar.setRightBackground(R.drawable.icon_control_control);
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);
		gridView = (CustomDragGridView) findViewById(R.id.custom_dgv);
		gridView.setOnItemClickListener(new CustomRemoterKeyClickListener(this));
		showLoading();
		if (!NetworkUtil.isConnected(this)) {
			showToast(getResources().getString(R.string.net_error));
			hideLoading();
		} else {
			DeviceApi.getInstance(this).getRemoteKeys(remoterId, loadHandler);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(studyReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_icon_btn:
			finish();
			break;
		case R.id.right_icon_btn:
			if (keyList.size() <= 0) {
				break;
			}
			// Entering edit mode marks every key; leaving it saves the grid's order as comma
			// separated key ids.
			editState = !editState;
			StringBuffer ids = new StringBuffer();
			for (Object o : keyList) {
				KeyInfo key = (KeyInfo) o;
				key.setEditState(editState);
				ids.append(ids.length() == 0 ? "" : ",").append(key.getId());
			}
			adapter.notifyDataSetChanged();
			if (!editState) {
				showLoading();
				DeviceApi.getInstance(this).sortRemoteKeys(ids.toString(), sortHandler);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AddKeyActivity returns the key it named under NEW_KEY; the grid's key of that id takes
		// its name and icon and shows.
		if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
			KeyInfo newKey = (KeyInfo) data.getSerializableExtra("NEW_KEY");
			for (Iterator it = keyList.iterator(); newKey != null && it.hasNext();) {
				KeyInfo key = (KeyInfo) it.next();
				if (key.getId() == newKey.getId()) {
					key.setKeyName(newKey.getKeyName());
					key.setImgUrl(newKey.getImgUrl());
					key.setImgInfo(newKey.getImgInfo());
					key.setUserState(!TextUtils.isEmpty(newKey.getKeyName()));
				}
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * A learned key is sent; an unlearned one opens the study screen (tag 1), for logLevel 1 only;
	 * a null key reloads the keys.
	 */
	private void sendKey(KeyInfo key) {
		VibrateUtil.vibrate2(this, 200L);
		if (key == null) {
			showLoading();
			DeviceApi.getInstance(this).getRemoteKeys(remoterId, syncHandler);
		} else if (key.getStudyStatus() == 0) {
			if (AppConfig.logLevel == 1) {
				Intent intent = new Intent(this, StudyActivity.class);
				intent.putExtra("control_id", controlId);
				intent.putExtra("id", key.getId());
				intent.putExtra("re_study", 1 == key.getReStudy() ? 1 : 0);
				intent.putExtra("tag", 1);
				intent.putExtra("remoter_name", remoter.getRemoterName());
				intent.putExtra("key_name", key.getKeyName());
				startActivity(intent);
			} else {
				showToast(getResources().getString(R.string.cannot_study_warning));
			}
		} else {
			DeviceApi.getInstance(this).studyRemoteKey(sessionId, 0, controlId, key.getId(), sendHandler);
		}
	}

	/**
	 * A deleted key stays in the grid as a blank slot of this remote, ready for a new key.
	 */
	private void addKey(KeyInfo deleted, ArrayList keys, int remoteId) {
		for (Object o : keys) {
			KeyInfo key = (KeyInfo) o;
			if (key.getId() == deleted.getId()) {
				key.setKeyName("");
				key.setStudyStatus(0);
				key.setUserState(false);
				key.setRemoteId(remoteId);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	// Accessors used by the handlers, receiver and listeners of this screen
	public static String getLogTag() {
		return TAG;
	}

	public static void showToast(CustomRemoterActivity activity, String msg) {
		activity.showToast(msg);
	}

	public static void dismissProgress(CustomRemoterActivity activity) {
		activity.hideLoading();
	}

	public static void onSyncFailed(CustomRemoterActivity activity) {
		activity.showLoading();
	}

	public static void sendKey(CustomRemoterActivity activity, KeyInfo key) {
		activity.sendKey(key);
	}

	public static void addKey(CustomRemoterActivity activity, KeyInfo key, ArrayList keys, int remoteId) {
		activity.addKey(key, keys, remoteId);
	}

	public static ArrayList getKeyList(CustomRemoterActivity activity) {
		return activity.keyList;
	}

	public static ArrayList getKeys(CustomRemoterActivity activity) {
		return activity.keyList;
	}

	public static ArrayList getRemoteKeys(CustomRemoterActivity activity) {
		return activity.remoteKeys;
	}

	public static void setRemoteKeys(CustomRemoterActivity activity, ArrayList keys) {
		activity.remoteKeys = keys;
	}

	public static CustomGridAdapter getAdapter(CustomRemoterActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(CustomRemoterActivity activity, CustomGridAdapter adapter) {
		activity.adapter = adapter;
	}

	public static CustomDragGridView getGridView(CustomRemoterActivity activity) {
		return activity.gridView;
	}

	public static View getTitleLayout(CustomRemoterActivity activity) {
		return activity.topBar;
	}

	public static RemoterInfo getRemoter(CustomRemoterActivity activity) {
		return activity.remoter;
	}

	public static int getRemoterId(CustomRemoterActivity activity) {
		return activity.remoterId;
	}

	public static void setEditState(CustomRemoterActivity activity, boolean editState) {
		activity.editState = editState;
	}
}

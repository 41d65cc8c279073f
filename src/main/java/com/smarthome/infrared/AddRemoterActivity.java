/*
 * Collects a name and a type for a new infrared remote and submits it as a RemoterInfo through
 * DeviceApi.addRemote. initFields reads the DeviceInfo from the "DEVICE" extra and an int "source"
 * extra. It fills a grid with four remote types, built from drawable ids and a string array, and
 * hands the same arrays to a RemoterTypeClickListener; a NameTextWatcher watches the name field.
 * Static accessors expose the name, type, source, submit flag, name field and icon view to code
 * outside the class. The add result goes to resultHandler, an AddRemoterHandler on the main
 * looper.
 */
package com.smarthome.infrared;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityTracker;
import unnamed.AddRemoterHandler;
import unnamed.DeviceApi;
import unnamed.DeviceInfo;
import unnamed.NameTextWatcher;
import unnamed.NetworkUtil;
import unnamed.RemoterInfo;
import unnamed.RemoterTypeClickListener;

public class AddRemoterActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEdit;
	private GridView gridView;
	private TopBarView topBar;
	private DeviceInfo device;
	private boolean canSubmit = true;
	private ImageView iconView;
	private String name = "";
	/**
	 * This type is submitted unless setType stores another one first.
	 */
	private int type = 3;
	/**
	 * Stays -1 when the intent has no "source" extra; onClick treats -1 the same as 0.
	 */
	private int source = -1;
	/**
	 * The handler is created with the activity instance, before onCreate runs, and bound to the
	 * main looper, so addRemote results are handled on the UI thread.
	 */
	private Handler resultHandler = new AddRemoterHandler(this, Looper.getMainLooper());

	private void initFields() {
		// The "DEVICE" extra must be present, since getDevName is called on it unconditionally
		// below and again in onClick.
		device = (DeviceInfo) getIntent().getSerializableExtra("DEVICE");
		source = getIntent().getIntExtra("source", -1);
		iconView = (ImageView) findViewById(R.id.key_indicator);
		nameEdit = (EditText) findViewById(R.id.remote_name_edit);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		topBar = (TopBarView) findViewById(R.id.tbvAddRemoter);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(false);
		topBar.setTitle("添加遥控器");
		if (!TextUtils.isEmpty(device.getDevName())) {
			topBar.setStatusText(device.getDevName());
		}
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);
		gridView = (GridView) findViewById(R.id.remote_type_gridlayout);
		int[] ids = { R.drawable.remote_icon0, R.drawable.remote_icon5,
				R.drawable.remote_icon3, R.drawable.remote_icon1 };
		// The string array must hold at least four entries, one per drawable, or strs[i] throws;
		// any entries beyond four are never shown.
		String[] strs = getResources().getStringArray(R.array.remote_name_list);
		ArrayList items = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			// The keys "img" and "str" must match the from-array given to SimpleAdapter, which
			// binds them to type_icon and type_item_name.
			HashMap item = new HashMap();
			item.put("img", ids[i]);
			item.put("str", strs[i]);
			items.add(item);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, items,
				R.layout.remote_type_item, new String[] { "img", "str" },
				new int[] { R.id.type_icon, R.id.type_item_name });
		gridView.setAdapter(adapter);
		// The listener receives the same ids and strs arrays, so a tapped position refers to the
		// same icon and label the grid shows.
		OnItemClickListener clickListener = new RemoterTypeClickListener(this,
				ids, strs);
		gridView.setOnItemClickListener(clickListener);
	}
	/**
	 * onClick reads the name straight from nameEdit, not from this field, so setName does not
	 * change what is submitted.
	 */
	public static void setName(final AddRemoterActivity activity, String name){
		activity.name = name;
	}
	public static void setType(final AddRemoterActivity activity, int type){
		activity.type = type;
	}
	public static String getName(final AddRemoterActivity activity){
		return activity.name;
	}
	public static int getSource(final AddRemoterActivity activity){
		return activity.source;
	}
	public static void hideProgress(final AddRemoterActivity activity){
		activity.hideLoading();
	}
	public static void showToast(final AddRemoterActivity activity, String msg){
		activity.showToast(msg);
	}
	public static void setCanSubmit(final AddRemoterActivity activity, boolean can){
		activity.canSubmit = can;
	}
	private void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	public static boolean isCanSubmit(final AddRemoterActivity activity){
		return activity.canSubmit;
	}
	public static EditText getNameEdit(final AddRemoterActivity activity){
		return activity.nameEdit;
	}
	public static ImageView getIconView(final AddRemoterActivity activity){
		return activity.iconView;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = getLayoutInflater()
				.inflate(R.layout.add_control_remter, null);
		contentView.setBackgroundColor(getResources().getColor(
				R.color.gc_appbg));
		setContentView(contentView);
		initFields();
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.right_icon_btn:
			// An empty name shows a toast and returns before showLoading, so no loading indicator
			// is left on screen.
			String sname = nameEdit.getText().toString();
			if(TextUtils.isEmpty(sname)){
				showToast("遥控器名称不为空");
				return;
			}
			RemoterInfo remoterInfo = new RemoterInfo();
			remoterInfo.setType(type);
			// Sources -1 and 0 use the device id, all others its control id
			if(-1 == source || 0 == source){
				// For example, source 0 submits device.getDevId(), while source 1 submits
				// device.getControlId().
				remoterInfo.setControlId(device.getDevId());
			}else{
				remoterInfo.setControlId(device.getControlId());
			}
			remoterInfo.setRemoterName(sname);
			// Loading is shown before the network check. The offline branch hides it at once,
			// while the online branch leaves hiding to the handler through hideProgress.
			showLoading();
			if (!NetworkUtil.isConnected(this)) {
				showToast(getResources().getString(
						R.string.there_is_not_network));
				hideLoading();
			}else{
				DeviceApi.getInstance(this).addRemote(remoterInfo, resultHandler);
			}
			break;
		case R.id.left_icon_btn:
			this.finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Both lifecycle callbacks call super first, then notify ActivityTracker.
		ActivityTracker.onActivityResumed(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onActivityPaused(this);
	}
}

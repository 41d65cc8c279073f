/*
 * Shows a list of control devices and refreshes it from the network when it opens. onCreate sets
 * up the top bar and list, then requestData starts two calls in parallel when online:
 * DeviceApi.getNoChannelTypeDevs with requestHandler and GwApiClient.getGroups with queryHandler.
 * All four handlers run on the main looper. Static accessors expose the selected index, keys,
 * adapter, list view, input dialog and loading flag, plus a class-wide cachedList. The settings
 * button opens a device-id input dialog only when AppConfig.logLevel is 1. A successful result for
 * request code 2 writes its "result" extra into that dialog.
 */
package com.smarthome.infrared;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ControlItemLongClickListener;
import unnamed.ControlListAdapter;
import unnamed.ControlListHandler;
import unnamed.ControlRefreshHandler;
import unnamed.DeviceApi;
import unnamed.DeviceItemClickListener;
import unnamed.DeviceTypeHandler;
import unnamed.DevIdConfirmListener;
import unnamed.GwApiClient;
import unnamed.InfraredHandler;
import unnamed.DeviceIdInputDialogBuilder;
import unnamed.NetworkUtil;
import unnamed.ScanClickListener;

public class ControlActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * initFields does no initialization; it only returns this class name.
	 */
	private static final String className = ControlActivity.class.getName();
	/**
	 * A static list, shared by every instance and kept after the activity finishes. setCachedList
	 * replaces the reference rather than filling the existing list.
	 */
	private static ArrayList cachedList = new ArrayList();
	private ControlListAdapter adapter;
	private ListView listView;
	private TopBarView topBar;
	private DeviceIdInputDialogBuilder irDialog;
	private ArrayList items = new ArrayList();
	private ArrayList keys = new ArrayList();
	/**
	 * Starts at -1 until setSelectedIndex stores a position.
	 */
	private int selectedIndex = -1;
	private boolean loading = false;

	/**
	 * All handlers are created with the activity, before onCreate, and bound to the main looper.
	 * statusHandler and commandHandler are public fields, while requestHandler is reached through
	 * getRequestHandler.
	 */
	private Handler queryHandler = new ControlListHandler(this, Looper.getMainLooper());
	private Handler requestHandler = new ControlRefreshHandler(this, Looper.getMainLooper());
	public Handler statusHandler = new DeviceTypeHandler(this, Looper.getMainLooper());
	public Handler commandHandler = new InfraredHandler(this, Looper.getMainLooper());

	public static void setCachedList(ArrayList cached) {
		cachedList = cached;
	}

	public static String initFields() {
		return className;
	}

	public static void hideProgress(final ControlActivity context) {
		context.hideLoading();
	}

	public static void showProgress(final ControlActivity context) {
		context.showLoading();
	}

	public static void setSelectedIndex(final ControlActivity context, int selectedIndex) {
		context.selectedIndex = selectedIndex;
	}

	public static void showToast(final ControlActivity context, String msg) {
		context.showToast(msg);
	}

	public static Handler getRequestHandler(final ControlActivity context) {
		return context.requestHandler;
	}

	public static void setKeys(final ControlActivity context, ArrayList keys) {
		context.keys = keys;
	}

	public static void setAdapter(final ControlActivity context, ControlListAdapter adapter) {
		context.adapter = adapter;
	}

	public static boolean isLoading(final ControlActivity context) {
		return context.loading;
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private void initView() {
		topBar = (TopBarView) findViewById(R.id.select_list_title_bar);
		topBar.setTitle(getResources().getString(R.string.title_control));
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(false);
		// The right button shows the setting background with empty text.
		topBar.setRightText("");
		topBar.setRightBackground(R.drawable.setting);
		listView = (ListView) findViewById(R.id.control_list_view);
		// Both list listeners receive the activity and can use the static accessors below.
		listView.setOnItemClickListener(new DeviceItemClickListener(this));
		listView.setOnItemLongClickListener(new ControlItemLongClickListener(this));
	}

	private void requestData() {
		// Loading is shown first; the offline branch hides it at once. Online, both requests are
		// in flight, and hiding the indicator is left to their handlers through hideProgress.
		showLoading();
		if (!NetworkUtil.isConnected(this)) {
			showToast(getResources().getString(R.string.there_is_not_network));
			hideLoading();
		} else {
			DeviceApi.getInstance(this).getNoChannelTypeDevs(7,
					this.requestHandler);
			GwApiClient.getInstance(this).getGroups(this.queryHandler);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = getLayoutInflater()
				.inflate(R.layout.select_list, null);
		contentView.setBackgroundColor(getResources().getColor(R.color.gc_appbg));
		setContentView(contentView);
		initView();
		requestData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 is handled, so the scan must be started with that code. data must be
		// non-null, and irDialog must already exist from the settings-button branch, or this
		// throws.
		if (resultCode == Activity.RESULT_OK && 2 == requestCode) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			this.irDialog.setText(scanResult);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.right_icon_btn:
			// Any other log level only gets a toast and no dialog.
			if(AppConfig.logLevel != 1){
				showToast(getResources().getString(R.string.not_support_such_operation));
				return;
			}
			DeviceIdInputDialogBuilder builder = new DeviceIdInputDialogBuilder(this);
			// The dialog is created before the listeners are set on the builder. The positive
			// button gets ScanClickListener, the negative one DevIdConfirmListener.
			Dialog dialog = builder.create();
			builder.setPositiveListener(new ScanClickListener(this));
			builder.setNegativeListener(new DevIdConfirmListener(this));
			// The builder is kept so that onActivityResult can put the scanned text into the same
			// dialog.
			this.irDialog = builder;
			dialog.show();
			break;
		case R.id.left_icon_btn:
			this.finish();
			break;
		default:
			break;
		}
	}

	public static DeviceIdInputDialogBuilder getIrDialog(final ControlActivity context) {
		return context.irDialog;
	}

	public static ArrayList getKeys(final ControlActivity context) {
		return context.keys;
	}

	public static ListView getListView(final ControlActivity context) {
		return context.listView;
	}

	public static int getSelectedIndex(final ControlActivity context) {
		return context.selectedIndex;
	}

	/**
	 * Static, so the cached list can be read without an activity instance.
	 */
	public static ArrayList getCachedList() {
		return cachedList;
	}

	public static ControlListAdapter getAdapter(final ControlActivity context) {
		return context.adapter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle callback calls super first and then notifies ActivityTracker.
		ActivityTracker.onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onActivityPaused(this);
	}
}

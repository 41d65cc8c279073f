/*
 * Lists the remotes attached to one device in a grid and reloads them when a child screen returns
 * success. onCreate reads the DeviceInfo passed as the "DEVICE" extra and builds the top bar and
 * grid. It then asks DeviceApi for that device's remotes with loadHandler, which is bound to the
 * main looper. The handler and grid listeners are separate classes that reach items, the adapter
 * and the device through the static accessors at the end.
 */
package com.smarthome.infrared;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.DeviceApi;
import unnamed.DeviceInfo;
import unnamed.NetworkUtil;
import unnamed.RemoterAdapter;
import unnamed.RemoterInfo;
import unnamed.RemoterItemClickListener;
import unnamed.RemoterItemLongClickListener;
import unnamed.RemoterListHandler;

public class RemoterActivity extends BaseActivity implements OnClickListener {
	private TopBarView topBar;
	private GridView gridView;
	/**
	 * Backing list handed to the adapter in initFields. setItems and setRemoterAdapter replace the
	 * list and the adapter separately, and neither updates the other.
	 */
	private ArrayList items = new ArrayList();
	private RemoterAdapter adapter;
	private DeviceInfo device;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.remoter, null);
		view.setBackgroundColor(getResources().getColor(R.color.background_remoter));
		setContentView(view);
		initFields();
		loadRemoteKeys();
	}
	
	

	/**
	 * The device is read first because the title, the group label and the later getRemote calls
	 * all use it. The group label is set only when non-empty.
	 */
	private void initFields() {
		device = (DeviceInfo) getIntent().getSerializableExtra("DEVICE");
		topBar = (TopBarView) this.findViewById(R.id.remoter_topbar);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(true);
		topBar.setTitle(device.getDevName());
		if (!TextUtils.isEmpty(device.getGroupName())) {
			topBar.setStatusText(device.getGroupName());
		}
		topBar.setLeftClickListener(this);
		gridView = (GridView)this.findViewById(R.id.remoter_grid);
		gridView.setOnItemClickListener(new RemoterItemClickListener(this));
		gridView.setOnItemLongClickListener(new RemoterItemLongClickListener(this));
		adapter = new RemoterAdapter(this, items);
		gridView.setAdapter(adapter);
	}
	


	@Override
	protected void onResume() {
		
		super.onResume();
		ActivityTracker.onResume(this);
	
	}

	/**
	 * Walks the list comparing each element's remoter id with item's. On a match it removes item
	 * itself (ArrayList.remove drops the first element equal to it), then steps size and index
	 * back by one so slot i is checked again after the shift. It finishes by refreshing the
	 * adapter.
	 */
	private void removeMatchingItems(RemoterInfo item, ArrayList list){
		int size = list.size();
		for(int i=0; i < size; i++){
			if(item.getRemoterId() == ((RemoterInfo)(list.get(i))).getRemoterId()){
				list.remove(item);
				size=size-1;
				i=i-1;
			}
		}
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onPause() {

		super.onPause();
		ActivityTracker.onPause(this);
	}
	private void showMessage(String string){
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.left_icon_btn:
				this.finish();
				break;
			default:
				break;
		}
	}
	
	private Handler loadHandler = new RemoterListHandler(RemoterActivity.this,
			Looper.getMainLooper());

	/**
	 * Shows the loading indicator, then either hides it at once when offline or requests the
	 * device's remotes by device id with loadHandler. On the request path the indicator stays up,
	 * and stopLoading is the accessor for hiding it.
	 */
	private void loadRemoteKeys() {
		showLoading();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showMessage(getResources().getString(R.string.network_error));
			hideLoading();
		} else {

				DeviceApi.getInstance(RemoterActivity.this).getRemote(device.getDevId(),
					loadHandler);

		}
	}
	

	
	/**
	 * Only request code 0 with RESULT_OK is handled: the remotes are fetched again and a broadcast
	 * with the main screen's action is sent. The broadcast goes out even when the network is down
	 * and no fetch was made.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
			case 0:
				if (resultCode == RESULT_OK) {
					showLoading();
					if (!NetworkUtil.isNetworkAvailable(this)) {
						showMessage(getResources().getString(R.string.network_error));
						hideLoading();
					} else {
							DeviceApi.getInstance(RemoterActivity.this).getRemote(device.getDevId(),
									loadHandler);
	
					}
					
							// 发送广播到主界面进行刷新
				
					Intent intent = new Intent();
				    intent.setAction("com.smarthome.main.MainActivity.gate_chage");
				    sendBroadcast(intent);
				}
				break;
			default:
				break;
		}
	}

	// Accessors used by the handlers and listeners of this screen
	public static void stopLoading(RemoterActivity activity) {
		activity.hideLoading();
	}

	public static void removeItems(RemoterActivity activity, RemoterInfo item,
			ArrayList list) {
		activity.removeMatchingItems(item, list);
	}

	public static void showToast(RemoterActivity activity, String string) {
		activity.showMessage(string);
	}

	public static void setItems(RemoterActivity activity, ArrayList items) {
		activity.items = items;
	}

	public static void setRemoterAdapter(RemoterActivity activity,
			RemoterAdapter adapter) {
		activity.adapter = adapter;
	}

	public static ArrayList getItems(RemoterActivity activity) {
		return activity.items;
	}

	public static GridView getGridView(RemoterActivity activity) {
		return activity.gridView;
	}

	public static RemoterAdapter getRemoterAdapter(RemoterActivity activity) {
		return activity.adapter;
	}

	public static DeviceInfo getDevice(RemoterActivity activity) {
		return activity.device;
	}
	

}

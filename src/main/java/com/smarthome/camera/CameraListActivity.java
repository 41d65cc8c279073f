/*
 * Shows the cameras in a grid through an IconTextAdapter. onCreate builds the grid and starts a
 * CameraListLoadTask on a new thread. The right top-bar button opens AddCameraActivity with
 * request code 1, and a RESULT_OK from it starts a CameraListRefreshTask on another thread. Other
 * code reaches the adapter through getAdapter and can post UI work through the public main-looper
 * handler.
 */
package com.smarthome.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;
import com.smarthome.ytsmart.R;

import unnamed.CameraItemClickListener;
import unnamed.CameraListHandler;
import unnamed.CameraListLoadTask;
import unnamed.CameraListRefreshTask;
import unnamed.IconTextAdapter;

public class CameraListActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = CameraListActivity.class.getName();
	
	private IconTextAdapter adapter;
	
	public Handler handler = new CameraListHandler(this, Looper.getMainLooper());
	public static IconTextAdapter getAdapter(CameraListActivity obj) {
		return obj.adapter;
	}
	public static String getTag() {
		return TAG;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "onActivityResult requestCode == "+requestCode+" resultCode == "+resultCode);
		if (RESULT_OK == resultCode) {
			// Only results for request code 1, started from the right top-bar button, trigger a
			// refresh.
			if (1 == requestCode) {
				CameraListRefreshTask task = new CameraListRefreshTask(this);
				Thread thread = new Thread(task);
				thread.start();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_icon_btn:
			this.finish();
			break;
		case R.id.right_icon_btn:
			Intent intent = new Intent(CameraListActivity.this,AddCameraActivity.class);
			startActivityForResult(intent, 1);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_list);
		TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
		topBarView.setTitle(getResources().getString(R.string.cameraList));
		topBarView.setLeftClickListener(this);
		topBarView.setRightClickListener(this);
		
		GridView gridView = (GridView) findViewById(R.id.gvCamera);
		// The adapter is set before the load task starts, so getAdapter returns it while loading
		// runs.
		adapter = new IconTextAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CameraItemClickListener(this));
		
		CameraListLoadTask task = new CameraListLoadTask(this);
		Thread thread = new Thread(task);
		thread.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After destroy, getAdapter returns null and the handler field is null. Background work
		// that finishes later sees these null values.
		adapter = null;
		handler = null;
	}
	
}

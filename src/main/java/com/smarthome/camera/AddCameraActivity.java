/*
 * Form for adding a camera by its UID and password. The UID is typed in or filled from a scan
 * screen started with request code 1; that screen's "result" extra is upper-cased and trimmed into
 * the field. Pressing OK checks that the UID is not empty and then runs an AddCameraTask on a new
 * thread, and getHandler gives access to the main-thread handler.
 */
package com.smarthome.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.smarthome.base.BaseActivity;
import com.smarthome.scan.UIDCaptureActivity;
import com.smarthome.view.TopBarView;
import com.smarthome.ytsmart.R;

import unnamed.AddCameraHandler;
import unnamed.AddCameraTask;

public class AddCameraActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText uidEdit, passwordEdit;
	
	/**
	 * Bound to the main looper, so messages posted to it from the background task are handled on
	 * the UI thread.
	 */
	private Handler handler = new AddCameraHandler(this,Looper.getMainLooper());
	public static Handler getHandler (AddCameraActivity obj) {
		return obj.handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_add_camera);
		initFields();
	}
	
	private void initFields() {
		TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
		topBarView.setTitle(getResources().getString(R.string.add_camera));
		topBarView.setLeftClickListener(this);
		
		uidEdit = (EditText) findViewById(R.id.etUid);
		ImageView scanView = (ImageView) findViewById(R.id.ivScan);
		// The password is read from the view with id etName.
		passwordEdit = (EditText) findViewById(R.id.etName);
		Button cancelButton = (Button) findViewById(R.id.btnCancel);
		Button addButton = (Button) findViewById(R.id.btnOk);
		
		scanView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			if (1 == requestCode) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result");
				// Example: a scanned " abc123 " becomes "ABC123".
				uidEdit.setText(result.toUpperCase().trim().toString());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_icon_btn:
			this.finish();
			break;
		case R.id.ivScan:
			// 扫码获取UID
			Intent intent = new Intent(AddCameraActivity.this,UIDCaptureActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.btnCancel:
			this.finish();
			break;
		case R.id.btnOk:
			String uid = uidEdit.getText().toString();
			// An empty UID sets an error on the field and returns before any task starts.
			if (TextUtils.isEmpty(uid)) {
				String uidError = getResources().getString(R.string.devid_not_empty);
				uidEdit.requestFocus();
				uidEdit.setError(Html.fromHtml("<font color='black'>"+uidError+"</font>"));
				return;
			}
			uidEdit.requestFocus();
			uidEdit.setError(null);
			
			String passwordText = passwordEdit.getText().toString();
			String password;
			// An empty password only shows a hint on the field; the task still starts, with an
			// empty string as the password.
			if (TextUtils.isEmpty(passwordText)) {
				password = "";
				String passwordError = getResources().getString(R.string.dev_name_isnull);
				passwordEdit.requestFocus();
				passwordEdit.setError(Html.fromHtml("<font color='black'>"+passwordError+"</font>"));
			} else {
				password = passwordText;
				passwordEdit.requestFocus();
				passwordEdit.setError(null);
			}
			
			AddCameraTask task = new AddCameraTask(this,uid,password);
			// Each OK press starts its own thread, so repeated presses run several tasks.
			Thread thread = new Thread(task);
			thread.start();
			break;
		}
	}
	
}

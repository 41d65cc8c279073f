/*
 * Full-screen learning prompt for a single remote key. It plays a looping animation and, on
 * creation, asks DeviceApi to learn the key named by the extras it was started with. That call's
 * result goes to studyHandler, and a second handler, resultHandler, is exposed to outside code
 * through getResultHandler. The back key is swallowed, which leaves the close button's listener as
 * the on-screen way out. Handlers and listeners read the request id, key id, tag, re-study flag
 * and animation through the static accessors at the end.
 */
package com.smarthome.infrared;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.app.YTApplication;
import com.smarthome.base.BaseActivity;

import java.util.UUID;

import unnamed.ActivityTracker;
import unnamed.ChildActivityManager;
import unnamed.DeviceApi;
import unnamed.NetworkUtil;
import unnamed.StudyActivityHandler;
import unnamed.StudyCloseListener;
import unnamed.StudyResultHandler;

public class StudyActivity extends BaseActivity {
	private ImageView animationView;
	private String controlId = "";
	private int keyId = 0;
	private int reStudy = 0;
	private ImageView closeButton;
	private AnimationDrawable animation;
	private String requestId = "";
	private static final String TAG = StudyActivity.class.getName();
	private TextView keyNameView;
	private String keyName = "";
	private TextView remoterNameView;
	private int tag = -1;
	private boolean isStudying = false;
	private Handler studyHandler = new StudyResultHandler(StudyActivity.this,
			Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, which Android requires for window
		// features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ChildActivityManager.addActivity(this);
		super.setContentView(R.layout.study);
		// Each study screen gets a fresh 32-character id, which is also stored in
		// YTApplication.cache keyed by itself.
		requestId = UUID.randomUUID().toString().replace("-", "");
		YTApplication.cache.put(requestId, requestId);
		animationView = (ImageView) this.findViewById(R.id.animation_study);
		// Extras come from the launching screen: control_id, id, re_study, key_name and tag. id
		// and re_study default to 0 when absent, and tag also falls back to 0 rather than the
		// field's -1.
		controlId = this.getIntent().getExtras().getString("control_id");
		keyId = this.getIntent().getExtras().getInt("id", 0);
		reStudy = this.getIntent().getExtras().getInt("re_study", 0);
		keyName = this.getIntent().getExtras().getString("key_name");
		tag = this.getIntent().getExtras().getInt("tag");
		// 显示按钮名称名
		keyNameView = (TextView) this.findViewById(R.id.study_key_name);
		if (!TextUtils.isEmpty(keyName)) {
			keyNameView.setText(keyName);
		}
		remoterNameView = (TextView) this.findViewById(R.id.study_remoter_name);
		// Optional: the label keeps its layout text unless a non-empty remoter_name is supplied.
		String remoterName = getIntent().getStringExtra("remoter_name");
		if (!TextUtils.isEmpty(remoterName)) {
			remoterNameView.setText(remoterName);
		}
		closeButton = (ImageView) this.findViewById(R.id.study_close);
		animationView.setBackgroundResource(R.anim.study_animation);
		animation = (AnimationDrawable) animationView.getBackground();
		// Makes the frame animation loop for as long as the screen is shown; handlers can reach it
		// through getAnimation.
		animation.setOneShot(false);
		animation.start();
		closeButton.setOnClickListener(new StudyCloseListener(this));
		// When offline no study request is sent, but the animation keeps running and the screen
		// stays open.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			this.showMessage(getResources().getString(R.string.network_error));
			this.hideLoading();
		} else {
			Log.e(TAG, "study接口==re_study" + reStudy
					+ "===============");
			
			// Passes the re-study flag from the extras unchanged, whereas the send paths on the
			// other screens always pass 0.
			DeviceApi.getInstance(this).studyRemoteKey(requestId, reStudy,
						controlId, keyId, studyHandler);
			
				
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 制定返回事件
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void showMessage(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	private Handler resultHandler = new StudyActivityHandler(StudyActivity.this,
			Looper.getMainLooper());

	// Accessors used by the handlers and listeners of this screen
	public static String getRequestId(StudyActivity activity) {
		return activity.requestId;
	}

	public static void showToast(StudyActivity activity, String string) {
		activity.showMessage(string);
	}

	public static int getKeyId(StudyActivity activity) {
		return activity.keyId;
	}

	public static int getTag(StudyActivity activity) {
		return activity.tag;
	}

	public static void stopLoading(StudyActivity activity) {
		activity.hideLoading();
	}

	public static AnimationDrawable getAnimation(StudyActivity activity) {
		return activity.animation;
	}

	public static int getReStudy(StudyActivity activity) {
		return activity.reStudy;
	}

	public static String getControlId(StudyActivity activity) {
		return activity.controlId;
	}

	public static Handler getResultHandler(StudyActivity activity) {
		return activity.resultHandler;
	}

}

/*
 * Base activity that caches a LayoutInflater and the Application in onCreate and owns one lazily
 * created loading dialog. The dialog is shown and hidden only while the activity is not finishing,
 * and it is dismissed in onDestroy.
 */
package com.smarthome.base;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import unnamed.SimpleDialog;

/**
 * 应用所有Activity使用的公用Activity
 */

public class BaseActivity extends FragmentActivity {

	/**
	 * dialog loading 声明
	 */
	private SimpleDialog loadingDialog = null;
	protected LayoutInflater inflater = null;
	protected Application application = null;

	private void initFields() {
		inflater = LayoutInflater.from(this);
		application = getApplication();
	}

	/**
	 * 显示滚动加载信息画面
	 */
	protected void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new SimpleDialog(this);
		}
		// Skipping the show on a finishing activity avoids opening a dialog window for an activity
		// that is going away. The isShowing check makes repeated calls harmless.
		if (!loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.show();
		}
	}

	/**
	 * 关闭滚动加载信息画面
	 */
	protected void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFields();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}

package com.smarthome.scan;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.view.View;

import java.util.Vector;

import unnamed.CaptureDecodeHandler;
import unnamed.ToastUtil;

/**
 * 扫描摄像机UID：只接受20位字母数字的UID；没有手动输入（添加摄像机界面自有输入框）。
 */
public class UIDCaptureActivity extends CaptureActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.common_titlebar_image_right).setVisibility(View.GONE);
	}

	@Override
	protected CaptureDecodeHandler createHandler(Vector decodeFormats, String characterSet) {
		return new CaptureDecodeHandler(this, decodeFormats, characterSet);
	}

	@Override
	protected boolean accept(String text) {
		if (text == null || !text.trim().matches("[A-Za-z0-9]{20}")) {
			ToastUtil.showAlways(this, getResources().getString(R.string.scanCameraIdFormatError), R.drawable.toast_fail);
			return false;
		}
		return true;
	}
}

/*
 * Shows a QR code built from the QR_CODE extra with its first three characters removed. When the
 * extra contains "ID:", that remainder is also shown as the user ID, and flag "1" replaces the
 * generated code with a fixed drawable.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import com.google.zxing.WriterException;

import unnamed.ShareFinishClickListener;
import unnamed.QrCodeUtil;
import unnamed.ActivityTracker;

public class ShareActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		((TextView)findViewById(R.id.common_titlebar_text_title)).setText(getResources().getString(R.string.title_activity_scan));
		//返回键的处理
		findViewById(R.id.common_titlebar_image_back).setOnClickListener(new ShareFinishClickListener(ShareActivity.this));
		
		String flag = getIntent().getStringExtra("flag");
		
		String code = getIntent().getStringExtra("QR_CODE");
		// Drops a three-character prefix, so "ID:12345" becomes "12345".
		String sn = code.substring(3, code.length());
		try {
			Bitmap bmp = QrCodeUtil.createQrCode(sn);
			ImageView qrcode = (ImageView) findViewById(R.id.share_qrcode);	
			qrcode.setImageBitmap(bmp);
			
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		if (!TextUtils.isEmpty(sn) && code.contains("ID:")) {//用户ID
			TextView appid = (TextView)findViewById(R.id.tv_appid);	
			appid.setText(getResources().getString(R.string.share_user_id));
			TextView id = (TextView)findViewById(R.id.user_id);	
			id.setVisibility(View.VISIBLE);
			id.setText(sn);
		}
		
		// Runs after the QR code is set, so flag "1" overrides it.
		if ("1".equals(flag)) {
			ImageView qrcode = (ImageView) findViewById(R.id.share_qrcode);	
			qrcode.setImageResource(R.drawable.share);		
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
	
}

/*
 * Shows the help page bundled in the app's assets in a WebView with single-column layout and zoom
 * controls, and closes on the back arrow.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import unnamed.ActivityTracker;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private WebView webView;
	
	private void initFields() {
		backButton = (ImageView) findViewById(R.id.nav_left_imageview);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.nav_title_textview);
		titleView.setText(getResources().getString(R.string.help));
		
		webView = (WebView) findViewById(R.id.help_webview);
		
		try
		{
			// The page is read from the app's own assets. Any exception is only printed, and setup
			// continues with the settings below.
			webView.loadUrl ("file:///android_asset/help/index.html");	 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应内容大小
		webView.getSettings().setSupportZoom(true); //支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initFields();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_left_imageview:
			finish();
			// Closes with the movein/moveout pair, the same as the gateway screen's back arrow.
			overridePendingTransition(R.anim.movein, R.anim.moveout);
			break;
		}

	}

}

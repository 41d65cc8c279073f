/*
 * Shows one image file with zoom support. onCreate reads the path from the "filename" extra and
 * decodes it through BitmapLoader, using limits derived from half the screen size. It then sets
 * the bitmap on the ImageView and attaches a PhotoAttacher. An empty or missing path shows a "file
 * not found" toast instead.
 */
package com.smarthome.camera;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.smarthome.view.TopBarView;

import unnamed.BitmapLoader;
import unnamed.PhotoAttacher;

public class ImgZoomActivity extends Activity implements OnClickListener{
	private static final String TAG =ImgZoomActivity.class.getName();

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_icon:
			this.finish();
			break;

		default:
			break;
		}
	}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_imgzoom);
		TopBarView topBarView=(TopBarView)findViewById(R.id.top_view);
		topBarView.setTitle(this.getResources().getString(R.string.capture));
		topBarView.setLeftClickListener(this);
		ImageView imageView=(ImageView)findViewById(R.id.imageView);
		String path =getIntent().getStringExtra("filename");
		Log.e(TAG, "path == " + path);
		if(!TextUtils.isEmpty(path)){
		DisplayMetrics  displayMetrics =new DisplayMetrics();
		ImgZoomActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); 
		// Halves each screen dimension; on a 1080 by 1920 screen the decoder receives 540 * 960 =
		// 518400 as its third argument.
		int screenWidth=displayMetrics.widthPixels/2;
		int screenHeight=displayMetrics.heightPixels /2;
		Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(path, 1000, screenWidth*screenHeight);
		// When decoding returns null, the view stays empty and no toast is shown.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			PhotoAttacher mAttacher =new PhotoAttacher();
			mAttacher.attach(imageView);
		} 
		}
		else{
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.file_not_find), Toast.LENGTH_LONG).show();
		}
	}
}

package com.smarthome.scan;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import unnamed.CameraManager;
import unnamed.CaptureDecodeHandler;
import unnamed.CaptureDeviceIdConfirmListener;
import unnamed.DeviceIdDialogClickListener;
import unnamed.DeviceIdEditDialogBuilder;
import unnamed.FinishClickListener;
import unnamed.RewindOnCompletionListener;
import unnamed.ToastUtil;

/**
 * 扫描二维码：相机预览、取景框，读到的文字以 "result" 交回打开本界面的界面。
 * The "flag" extra (default 0) tells what is scanned: 0 is a gateway id, which the typed-in id is
 * also saved as.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	private static final String TAG = CaptureActivity.class.getSimpleName();
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;

	private CaptureDecodeHandler handler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector decodeFormats;
	private String characterSet;
	private MediaPlayer mediaPlayer;
	private int flag;
	private DeviceIdEditDialogBuilder dialogBuilder;
	private CaptureDeviceIdConfirmListener dialogListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		flag = getIntent().getIntExtra("flag", 0);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		((TextView) findViewById(R.id.common_titlebar_text_title)).setText(getResources().getString(R.string.scanCodeTitle));
		findViewById(R.id.common_titlebar_image_back).setOnClickListener(new FinishClickListener(this));
		dialogListener = new CaptureDeviceIdConfirmListener(this);
		findViewById(R.id.common_titlebar_image_right).setOnClickListener(new DeviceIdDialogClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
		}
		initBeepSound();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "camera unavailable", e);
			ToastUtil.showAlways(this, getResources().getString(R.string.scan_tip), R.drawable.toast_fail);
			return;
		}
		if (handler == null) {
			handler = createHandler(decodeFormats, characterSet);
		}
	}

	/** The decode state machine of this screen; it starts the preview and the decoding. */
	protected CaptureDecodeHandler createHandler(Vector decodeFormats, String characterSet) {
		return new CaptureDecodeHandler(this, decodeFormats, characterSet);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void clearViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * A code was read: beep, vibrate and hand its text back under "result".
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		playBeepSoundAndVibrate();
		if (barcode != null) {
			viewfinderView.drawResultBitmap(barcode);
		}
		String text = result.getText();
		if (!accept(text)) {
			handler.sendEmptyMessage(R.id.restart_preview);
			return;
		}
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("result", text);
		resultIntent.putExtras(bundle);
		Message.obtain(handler, R.id.return_scan_result, resultIntent).sendToTarget();
	}

	/** Whether the text read is what this screen scans for; an empty code is scanned again. */
	protected boolean accept(String text) {
		if (TextUtils.isEmpty(text)) {
			ToastUtil.showAlways(this, getResources().getString(R.string.scan_tip), R.drawable.toast_fail);
			return false;
		}
		return true;
	}

	private void initBeepSound() {
		if (mediaPlayer != null || ((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			return;
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener(this));
		try {
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
			mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
			mediaPlayer.prepare();
		} catch (IOException | RuntimeException e) {
			mediaPlayer = null;
		}
	}

	private void playBeepSoundAndVibrate() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	public static int getFlag(CaptureActivity activity) {
		return activity.flag;
	}

	public static void setDialogBuilder(CaptureActivity activity, DeviceIdEditDialogBuilder builder) {
		activity.dialogBuilder = builder;
	}

	public static DeviceIdEditDialogBuilder getResultCallback(CaptureActivity activity) {
		return activity.dialogBuilder;
	}

	public static CaptureDeviceIdConfirmListener getDialogListener(CaptureActivity activity) {
		return activity.dialogListener;
	}
}

package com.smarthome.gtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;

import unnamed.RenderThread;

/**
 * The live picture of one P2P camera channel: keeps the newest frame the camera sends, and a
 * RenderThread draws it, fitted to the view and centred, until stop.
 */
public class MyMonitor extends SurfaceView implements SurfaceHolder.Callback, IRegisterIOTCListener {
	private Camera camera;
	private int avChannel = -1;
	private Bitmap bitmap;
	private float scale = 1.0F;
	private final Rect destRect = new Rect();
	private RenderThread renderThread;

	public MyMonitor(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/**
	 * The most a frame is enlarged when fitted to the view.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void start(Camera camera, int avChannel) {
		this.camera = camera;
		this.avChannel = avChannel;
		if (camera != null) {
			camera.registerIOTCListener(this);
		}
		if (renderThread == null) {
			renderThread = new RenderThread(this, null);
			renderThread.start();
		}
	}

	public void stop() {
		if (camera != null) {
			camera.unregisterIOTCListener(this);
		}
		if (renderThread != null) {
			renderThread.stopRendering();
			renderThread = null;
		}
	}

	private void fitDestRect() {
		Bitmap frame = bitmap;
		if (frame == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float ratio = Math.min(getWidth() * 1.0F / frame.getWidth(), getHeight() * 1.0F / frame.getHeight());
		ratio = Math.min(ratio, scale);
		int width = (int) (frame.getWidth() * ratio);
		int height = (int) (frame.getHeight() * ratio);
		int left = (getWidth() - width) / 2;
		int top = (getHeight() - height) / 2;
		destRect.set(left, top, left + width, top + height);
	}

	public static Bitmap getBitmap(MyMonitor monitor) {
		return monitor.bitmap;
	}

	public static SurfaceHolder getHolder(MyMonitor monitor) {
		return monitor.getHolder();
	}

	public static Rect getDestRect(MyMonitor monitor) {
		return monitor.destRect;
	}

	@Override
	public void receiveFrameData(Camera source, int channel, Bitmap frame) {
		if (source == camera && channel == avChannel) {
			bitmap = frame;
			fitDestRect();
		}
	}

	@Override
	public void receiveChannelInfo(Camera source, int channel, int resultCode) {
	}

	@Override
	public void receiveFrameInfo(Camera source, int channel, long time, int number, int type, int size,
			int flags) {
	}

	@Override
	public void receiveIOCtrlData(Camera source, int channel, int resultCode, byte[] data) {
	}

	@Override
	public void receiveSessionInfo(Camera source, int resultCode) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		fitDestRect();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}

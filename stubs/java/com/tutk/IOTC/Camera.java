package com.tutk.IOTC;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the P2P camera SDK's Camera (the SDK and its devices cannot be had): one simulated
 * device session. A non-empty UID connects; the device then streams 320x240 frames ten times a
 * second while a channel is shown, keeps the stream quality (800) and video mode (880) it is set
 * to and answers their queries (802 -> 803, 882 -> 883) with the value in byte 4. Everything is
 * reported to the registered listeners on the main looper, as the SDK reports from its threads.
 */
public class Camera {
	public static final int CONNECTION_STATE_CONNECTED = 2;
	public static final int CONNECTION_STATE_CONNECT_FAILED = 8;

	private static final int FRAME_INTERVAL = 100;

	private final List<IRegisterIOTCListener> listeners = new CopyOnWriteArrayList<IRegisterIOTCListener>();
	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Set<Integer> channels = new HashSet<Integer>();
	private final Set<Integer> showing = new HashSet<Integer>();
	private boolean session = false;
	private int frameNumber = 0;
	private Bitmap lastFrame;
	private byte quality = 4;
	private byte videoMode = 0;
	public boolean listening = false;
	public boolean speaking = false;
	/** The last payload the device received for each IO-control type. */
	public final Map<Integer, byte[]> received = new HashMap<Integer, byte[]>();

	public static void init() {
	}

	public void registerIOTCListener(IRegisterIOTCListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregisterIOTCListener(IRegisterIOTCListener listener) {
		listeners.remove(listener);
	}

	public void connect(String uid) {
		session = uid != null && uid.length() > 0;
		final int state = session ? CONNECTION_STATE_CONNECTED : CONNECTION_STATE_CONNECT_FAILED;
		looper.post(new Runnable() {
			public void run() {
				for (IRegisterIOTCListener l : listeners) {
					l.receiveSessionInfo(Camera.this, state);
				}
			}
		});
	}

	public void disconnect() {
		session = false;
		channels.clear();
		showing.clear();
	}

	public boolean isSessionConnected() {
		return session;
	}

	public int getSessionMode() {
		return session ? 1 : -1;
	}

	public void start(final int channel, String user, String password) {
		if (!session) {
			return;
		}
		channels.add(channel);
		looper.post(new Runnable() {
			public void run() {
				for (IRegisterIOTCListener l : listeners) {
					l.receiveChannelInfo(Camera.this, channel, CONNECTION_STATE_CONNECTED);
				}
			}
		});
	}

	public void stop(int channel) {
		channels.remove(channel);
		showing.remove(channel);
	}

	public boolean isChannelConnected(int channel) {
		return session && channels.contains(channel);
	}

	public void startShow(int channel) {
		if (showing.add(channel)) {
			looper.postDelayed(new FrameTask(channel), FRAME_INTERVAL);
		}
	}

	public void stopShow(int channel) {
		showing.remove(channel);
	}

	public void startListening(int channel) {
		listening = isChannelConnected(channel);
	}

	public void stopListening(int channel) {
		listening = false;
	}

	public void startSpeaking(int channel) {
		speaking = isChannelConnected(channel);
	}

	public void stopSpeaking(int channel) {
		speaking = false;
	}

	public Bitmap Snapshot(int channel) {
		Bitmap frame = lastFrame;
		return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
	}

	public void sendIOCtrl(final int channel, int type, byte[] data) {
		if (!isChannelConnected(channel)) {
			return;
		}
		received.put(type, data);
		if (type == 800) {
			quality = data[4];
		} else if (type == 880) {
			videoMode = data[4];
		} else if (type == 802 || type == 882) {
			final int reply = type + 1;
			final byte[] answer = AVIOCTRLDEFs.message(channel, type == 802 ? quality : videoMode);
			looper.post(new Runnable() {
				public void run() {
					for (IRegisterIOTCListener l : listeners) {
						l.receiveIOCtrlData(Camera.this, channel, reply, answer);
					}
				}
			});
		}
	}

	private class FrameTask implements Runnable {
		private final int channel;

		FrameTask(int channel) {
			this.channel = channel;
		}

		public void run() {
			if (!showing.contains(channel) || !isChannelConnected(channel)) {
				return;
			}
			Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
			frame.eraseColor(0xff000000 | (frameNumber * 0x050301 & 0xffffff));
			lastFrame = frame;
			frameNumber++;
			for (IRegisterIOTCListener l : listeners) {
				l.receiveFrameData(Camera.this, channel, frame);
				l.receiveFrameInfo(Camera.this, channel, SystemClock.uptimeMillis(), frameNumber, 0,
						320 * 240, 0);
			}
			looper.postDelayed(this, FRAME_INTERVAL);
		}
	}
}

/*
 * Wraps one network camera for an Android app. It holds the camera's connection settings and
 * status fields and forwards each command to CamLib under the native handle uid. It also provides
 * callback methods, entered from outside this class, that update those status fields and relay
 * them to the attached listener as Message objects. startConnect must come first because it
 * creates uid. Most other commands run only when camera_status is CONNECTED and the matching
 * sub-status allows it. Audio playback and microphone capture run on inner threads that the audio
 * and speak status callbacks start and stop. Video frames become Bitmaps pushed to the attached
 * surface, and a one-shot flag saves the next frame as a snapshot.
 */
package com.solbevex.camlib;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.smarthome.view.MySurfaceView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

@SuppressLint("InlinedApi")
public class Ipcamera {
	public static final int ALARM_NONE = 0;
	/**
	 * Values for alarm_status, which monitoredStatusChangedCallback takes from the device's alarm
	 * key.
	 */
	public static final int ALARM_DETECT = 1;
	public static final int ALARM_SOUND = 2;
	public static final int ALARM_TRIGGER = 2;
	public static final int NET_NONE = 0;
	public static final int NET_LAN = 1;
	public static final int NET_P2P = 2;
	public static final int NET_DDNS = 3;
	/**
	 * Shared states for video_status, audio_status, speak_status and record_status.
	 */
	public static final int STOP = 0;
	public static final int REQUESTING = 1;
	public static final int PLAYING = 2;
	/**
	 * States for camera_status. DISCONNECTED and STOP are both 0, so the STOP checks in
	 * startConnect and stopConnect also test for DISCONNECTED.
	 */
	public static final int DISCONNECTED = 0;
	public static final int CONNCTING = 1;
	public static final int VERIFYING = 2;
	public static final int CONNECTED = 3;
	public static final int P2P_CONNECTING = 4;
	public static final int P2P_CONFAIL = 5;
	public static final int CONFAIL = 6;

	/**
	 * Results returned by the command methods. This class itself returns only ERROR_OK and
	 * ERROR_BAD_STATUS; every other value comes back from CamLib.
	 */
	public static final int ERROR_OK = 0;
	public static final int ERROR_UNKNOWN = -1;
	public static final int ERROR_NO_IMPLEMENT = -2;
	public static final int ERROR_INTERNAL = -3;
	public static final int ERROR_BLOCKED = -4;
	public static final int ERROR_OUT_OF_RANGE = -5;
	public static final int ERROR_BAD_PARAM = -6;
	public static final int ERROR_BAD_STATUS = -7;
	public static final int ERROR_BAD_ID = -8;
	public static final int ERROR_BAD_PACKET = -9;
	public static final int ERROR_CONN_ABORTED = -10;
	public static final int ERROR_CONN_CLOSED = -11;
	public static final int ERROR_CONN_FAILED = -12;
	public static final int ERROR_CONN_TIMEOUT = -13;
	public static final int ERROR_DEVICE_BAD_AUTH = -14;
	public static final int ERROR_DEVICE_TOO_MANY_SESSIONS = -15;
	public static final int ERROR_DEVICE_INTERNAL = -16;
	public static final int ERROR_DEVICE_BAD_PARAM = -17;
	public static final int ERROR_DEVICE_FORBIDDEN = -18;
	public static final int ERROR_DEVICE_OPERATION_FAIL = -19;
	public static final int ERROR_DEVICE_BAD_STATUS = -20;
	public static final int ERROR_DEVICE_UNKNOWN = -21;
	public static final int ERROR_REQ_TIMEOUT = -22;
	public static final int ERROR_DOUBLE_REQUEST = -23;

	/**
	 * Message.what codes delivered to the listener; msg.arg1, arg2 or obj carry each event's data.
	 */
	public static final int CAMERA_STATUS_CHANGED = 0;
	public static final int VIDEO_STATUS_CHANGED = 1;
	public static final int AUDIO_STATUS_CHANGED = 2;
	public static final int SPEAK_STATUS_CHANGED = 3;
	public static final int VIDEO_DATA = 4;
	public static final int AUDIO_DATA = 5;
	public static final int CLIENT_VIDEO_STATISTIC = 6;
	public static final int RECORD_STATUS_CHANGE = 7;
	public static final int P2P_CONNECT_STATUS_CHANGED = 8;

	public static final int MONITORED_STATUS_CHANGED = 100;
	public static final int CAMERA_STATISTIC = 101;
	public static final int SET_PARAMETERS_RESULT = 102;
	public static final int GET_PARAMETERS_RESULT = 103;
	public static final int GET_PROPERTISE_RESULT = 104;
	public static final int MONITORED_STATUS_RESULT = 105;
	public static final int PTZ_CONTROL_RESULT = 106;

	public static final int CAMERAS_SEARCH = 200;
	public static final int SET_CAMERA_NET = 201;
	public static final int DISK_SPACE_WARNING = 202;
	public static final int RECORD_COMPLETED = 203;

	public static final String SEARCHING_ENVENT = "searched event";

	public int model;
	public int mode;
	public String id = "";
	public String alias = "";
	public String host = "";
	public int port = 0;
	public int ssl = 0;
	public String user = "";
	public String pwd = "";
	public String key = null;

	public byte reconnectable;
	public int recon_interval;

	public String ddns_host = "";
	public int ddns_port;

	/**
	 * Native handle that startConnect gets from CamLib.newCamera; every later CamLib call passes
	 * it to select this camera.
	 */
	public int uid;
	public int group;
	public int lan_status;
	public int internet_mode;
	public int stream;
	public int buffer_time;
	public int video_mode;
	public CamSearchedInfo wifi_info;

	public int camera_status;
	public int video_status;
	public int audio_status;
	public int speak_status;
	public int record_status;
	public int alarm_status;

	public MySurfaceView surface;
	public CamMsgListener listener;
	public static SearchResultCallbackListener searchResultCallbackListener;

	/**
	 * Source video size from the latest frame, reported in CamStatistic.
	 */
	private int srcWidth;
	private int srcHeight;

	private Handler mHandler = null;
	private AudioThread audioThread = null;
	private SpeakThread speakThread = null;
	/**
	 * One-shot request set by snapShot and cleared by the next displayed frame.
	 */
	private boolean isSnapshoting = false;
	/**
	 * Frames shown since the last statistics callback, which reports this count as fps and then
	 * resets it.
	 */
	private int videoFrames = 0;

	public Ipcamera() {

	}

	public Ipcamera(int model, int mode, String id, String alias, String host,
			int port, int ssl, String user, String pwd, String key) {
		this.model = model;
		this.mode = mode;
		this.id = id;
		this.alias = alias;
		this.host = host;
		this.port = port;
		this.ssl = ssl;
		this.user = user;
		this.pwd = pwd;
		this.key = key;
	}

	/**
	 * If no listener is attached, the event is dropped without notice; each overload fills only
	 * the Message fields it takes.
	 */
	private void msgSend(int event, int arg1) {
		if (listener != null) {
			Message msg = new Message();
			msg.what = event;
			msg.arg1 = arg1;
			listener.cameraMsg(msg);
		}
	}

	private void msgSend(int event, int arg1, int arg2) {
		if (listener != null) {
			Message msg = new Message();
			msg.what = event;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			listener.cameraMsg(msg);
		}
	}

	private void msgSend(int event, int arg1, byte[] data) {
		if (listener != null) {
			Message msg = new Message();
			msg.what = event;
			msg.arg1 = arg1;
			msg.obj = data;
			listener.cameraMsg(msg);
		}
	}

	/**
	 * Static and synchronized, so search results from any camera reach the single shared listener
	 * one at a time.
	 */
	public static synchronized void searchResultCallback(int event,
			CamSearchedInfo info) {
		if (searchResultCallbackListener != null) {
			searchResultCallbackListener.searchResult(event, info);
		}
	}

	public static void setSearchResultCallbackListener(
			SearchResultCallbackListener listener) {
		Ipcamera.searchResultCallbackListener = listener;
	}

	/**
	 * Sets nothing in camera_status itself; later status changes come from outside. The order
	 * matters: newCamera registers this object and yields uid, setCamLan needs that uid, and only
	 * then can connectCamera use the LAN settings.
	 */
	public int startConnect(boolean isLiveView, int timeout) {
		int ret;
		if (this.camera_status != STOP) {
			return ERROR_BAD_STATUS;
		}
		this.uid = CamLib.newCamera(this);
		CamLib.setCamLan(this.uid, this.lan_status, this.host, this.port);
		ret = CamLib.connectCamera(this.uid, isLiveView ? 1 : 0, timeout);
		return ret;
	}

	public int stopConnect() {

		int ret;

		if (camera_status == STOP) {
			return ERROR_BAD_STATUS;
		}
		CamLib.disconnectCamera(uid);
		// camera_status becomes STOP before the native delete, so a second stopConnect returns
		// ERROR_BAD_STATUS and does not delete again.
		camera_status = STOP;
		ret = CamLib.deleteCamera(uid);
		return ret;
	}

	/**
	 * Leaves video_status as it is; videoStatusChangedCallback sets it once the device reports the
	 * new state.
	 */
	public int playVideo(int quality) {
		if (camera_status != CONNECTED || video_status != STOP) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.playVideo(uid, quality);
	}

	public int stopVideo() {
		if (camera_status != CONNECTED || video_status == STOP) {
			return ERROR_BAD_STATUS;
		}
		// Marked STOP before the native call so that repeated stop requests are rejected at once.
		video_status = STOP;
		return CamLib.stopVideo(uid);
	}

	public int playAudio(int audioFormat) {
		if (camera_status != CONNECTED || audio_status != STOP) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.playAudio(uid, audioFormat);
	}

	public int stopAudio() {
		if (camera_status != CONNECTED || audio_status == STOP) {
			return ERROR_BAD_STATUS;
		}
		audio_status = STOP;
		return CamLib.stopAudio(uid);
	}

	/**
	 * width and height size the Bitmap built from pixels, which must hold at least width*height
	 * ARGB ints. videoWidth and videoHeight are stored for statistics. Frames that arrive while no
	 * surface is attached are neither counted nor shown.
	 */
	public void videoDataCallback(int width, int height, int videoWidth,
			int videoHeight, int[] pixels) {
		System.out.println("video height = " + videoHeight + "  width="
				+ videoWidth);
		if (surface != null) {
			videoFrames++;

			if (srcWidth != videoWidth || srcHeight != videoHeight) {
				srcWidth = videoWidth;
				srcHeight = videoHeight;
			}

			Bitmap bitmap = Bitmap.createBitmap(pixels, width, height,
					Bitmap.Config.ARGB_8888);

			if (bitmap != null) {
				// Checked again because detachSurfaceView may clear the field after the outer
				// check.
				if (surface != null) {
					surface.setBitmap(bitmap);
				}
			}
			// The flag is cleared before saving, so one snapShot call saves exactly one frame.
			// mHandler stays null unless setmHandler was called.
			if (isSnapshoting) {
				isSnapshoting = false;
				CamUtils.savePicToSDcard(bitmap, mHandler);
			}
		}
	}
	
	public void videoStatusChangedCallback(int status, int error) {
		System.out.println("videoStatusChangedCallback is " + status + "error is " + error);
		// The listener runs before the field changes, so during cameraMsg video_status still holds
		// the old value.
		msgSend(VIDEO_STATUS_CHANGED, status, error);
		video_status = status;
	}

	public void audioDataCallback(int cam, int audioFormat, byte[] data,
			int size) {
		if (audioThread != null) {
			try {
				// Waits at most 1 ms; when the 20-slot queue is full the chunk is lost, so slow
				// playback drops audio instead of blocking the caller. Data is also dropped when
				// no AudioThread exists.
				audioThread.audioData.offer(data, 1, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void audioStatusChangedCallback(int status, int error) {
		System.out.println("audioStatusChangedCallback is " + status + "error is " + error);
		msgSend(AUDIO_STATUS_CHANGED, status, error);
		audio_status = status;
		// On STOP, deinit empties the queue and ends the loop, and join waits until run has
		// stopped and released the AudioTrack, which takes up to one 20 ms poll plus any write in
		// progress.
		if (audio_status == STOP) {
			if (audioThread != null) {
				audioThread.deinit();
				try {
					audioThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				audioThread = null;
			}
		} else if (audio_status == PLAYING) {
			// If init fails, the thread is never started and the field stays null, so
			// audioDataCallback discards incoming data.
			audioThread = new AudioThread();
			if (audioThread.init()) {
				audioThread.start();
			} else {
				audioThread = null;
			}
		}
	}

	/**
	 * Recording needs live video; record_status changes only when recordResultCallback reports
	 * back.
	 */
	public int startRecord(int bAudioEnable, int quality, String filename) {
		if (video_status != PLAYING || record_status != STOP) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.startRecord(uid, bAudioEnable, quality, filename);
	}

	public int stopRecord(int msTime) {
		if (video_status != PLAYING || record_status == STOP) {
			return ERROR_BAD_STATUS;
		}
		record_status = STOP;
		return CamLib.stopRecord(uid, msTime);
	}

	public void recordResultCallback(int result) {
		System.out.println("recordResultCallback -> " + result);
		// Any positive result means recording started; 0 or a negative error code such as -12
		// leaves record_status at STOP.
		if (result > 0) {
			record_status = PLAYING;
		} else {
			record_status = STOP;
		}
		msgSend(RECORD_STATUS_CHANGE, result);
	}

	public int monitorStatus(byte[] bufferData,int bufferLen) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}

		return CamLib.monitorStatus(uid, bufferData, bufferLen);
	}
	public void monitorStatusResultCallback(int result) {
		msgSend(MONITORED_STATUS_RESULT, result);
		System.out.println("monitorStatusResultCallback -> " + result);
	}

	/**
	 * data is decoded with the platform default charset. Only a text with exactly one '=' is used:
	 * "alarm=1" sets alarm_status to 1, while "alarm=1&x=2" (three parts) or "alarm=" (one part,
	 * since split drops the trailing empty string) is ignored.
	 */
	public void monitoredStatusChangedCallback(byte[] data, int len) {

		System.out.println("monitoredStatusChangedCallback -> len=" + len);
		
		System.out.println("monitoredStatusChangedCallback -> len="
				+ new String(data));

		if (len > 0) {
			Map<String, String> paramsMap = new HashMap<String, String>();
			String respStr = new String(data);
			String[] args = respStr.split("=");
			if (args.length == 2) {
				paramsMap.put(args[0], args[1]);
			}
			String alarm = paramsMap.get("alarm");
			if (alarm != null) {
				// Integer.valueOf throws NumberFormatException when the value is not a plain
				// integer.
				alarm_status = Integer.valueOf(alarm);
			}
		}

		// Sent even when len is 0 or nothing was parsed, so the listener then gets the previous
		// alarm_status.
		msgSend(MONITORED_STATUS_CHANGED, alarm_status, 0);
	}

	public void speakStatusChangedCallback(int status, int error) {
		System.out.println("speakStatusChangedCallback is " + status + "error is " + error);
		msgSend(SPEAK_STATUS_CHANGED, status, error);
		speak_status = status;
		// Same lifecycle as the audio status callback: STOP ends and joins the capture thread,
		// PLAYING starts a new one.
		if (speak_status == STOP) {
			if (speakThread != null) {
				speakThread.deinit();
				try {
					speakThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				speakThread = null;
			}
		} else if (speak_status == PLAYING) {
			speakThread = new SpeakThread();
			if (speakThread.init()) {
				speakThread.start();
			} else {
				speakThread = null;
			}
		}
	}

	public void serialCallback(int command, int size, byte[] data) {
		System.out.println("serialCallback ->cmd= " + command + "len =" + size);
		if (size > 0) {
			System.out.println("serialCallback ->data= " + new String(data));
		}
		// command goes straight into Message.what, so serial commands share that field with the
		// event constants above and can equal one of them.
		msgSend(command, size, data);
	}

	public int openSerial() {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.openSerial(uid);
	}

	public int closeSerial() {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.closeSerial(uid);
	}

	public int serialRead() {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.serialReadData(uid);
	}

	public int serialWrite(byte[] data, int len) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}

		return CamLib.serialWriteData(uid, data, len);
	}


	/**
	 * speak_status changes, and the capture thread starts, only in speakStatusChangedCallback.
	 */
	public int startSpeak(int audioFormat) {
		if (camera_status != CONNECTED || speak_status != STOP) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.startSpeak(uid, audioFormat);
	}

	public int stopSpeak() {
		if (camera_status != CONNECTED || speak_status == STOP) {
			return ERROR_BAD_STATUS;
		}
		speak_status = STOP;
		return CamLib.stopSpeak(uid);
	}

	public int setParams(byte[] bufferData, int len) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.setParams(uid, bufferData, len);
	}
	public void setParamsResultCallback(int result) {
		System.out.println("setParamsResultCallback -> " + result);
		msgSend(SET_PARAMETERS_RESULT, result);
	}

	public int getParams(byte[] bufferData,int bufferLen) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}

		return CamLib.getParams(uid,bufferData,bufferLen);
	}
	
	/**
	 * len goes in arg1 and the raw reply bytes in obj.
	 */
	public void getParamsResultCallback(byte[] data, int len) {
		System.out.println("getParamsResultCallback -> len= " + len);
		msgSend(GET_PARAMETERS_RESULT, len, data);
	}

	public int getProperties(byte[] bufferData,int bufferLen) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}

		return CamLib.getProperties(uid,bufferData,bufferLen);
	}

	public void getPropsResultCallback(byte[] data, int len) {
		msgSend(GET_PROPERTISE_RESULT, len, data);
	}

	
	
	public int ptzControl(int command, int size) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}

		return CamLib.ptzControl(uid, command, size);
	}
	
	public void ptzControlResultCallback(int cmd) {
		System.out.println("ptzControlResultCallback -> " + cmd);

		msgSend(PTZ_CONTROL_RESULT, cmd);

	}

	/**
	 * Saves nothing right away. It only marks the next frame that reaches videoDataCallback with a
	 * surface attached, so ERROR_OK means the request was accepted, not that a file was written.
	 */
	public int snapShot() {
		if (camera_status != CONNECTED || video_status != PLAYING) {
			return ERROR_BAD_STATUS;
		}
		isSnapshoting = true;
		return ERROR_OK;
	}

	/**
	 * fps equals frames per second only if these calls arrive once a second. The counter resets
	 * only when a listener is present; otherwise it keeps growing.
	 */
	public void cameraStatisticCallback(int vStream, int vCapture,
			int vPlay, int aStream, int aCapture, int aPlay) {
		if (listener != null) {
			Message msg = new Message();
			int width = srcWidth;
			int height = srcHeight;
			int fps = videoFrames;
			CamStatistic statistics = new CamStatistic(width, height, fps,
					vStream, vCapture, vPlay, aStream, aCapture, aPlay);
			msg.what = CAMERA_STATISTIC;
			msg.obj = statistics;
			listener.cameraMsg(msg);

			videoFrames = 0;
		}
	}

	/**
	 * Runs without a status check and uses the current uid, which is 0 until startConnect has
	 * assigned one.
	 */
	public int setCamLan(int lanStatus, String host, int port) {
		return CamLib.setCamLan(uid, lanStatus, host, port);
	}


	public void setmHandler(Handler dataHandler) {
		this.mHandler = dataHandler;
	}

	public int setAudioBuffer(int buffer_time) {
		if (camera_status != CONNECTED) {
			return ERROR_BAD_STATUS;
		}
		// The new value is stored before CamLib is called, so the field changes even if the native
		// call fails.
		this.buffer_time = buffer_time;
		return CamLib.setAudioBuffer(uid, buffer_time);
	}


	public int alterResolution(int width, int height) {
		if (camera_status != CONNECTED || video_status != PLAYING) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.alterResolution(uid, width, height);
	}

	public int setVideoPerformange(int bRaisePref, int dropRate) {
		if (camera_status != CONNECTED && video_status != PLAYING) {
			return ERROR_BAD_STATUS;
		}
		return CamLib.setVideoPerformange(uid, bRaisePref, dropRate);
	}

	/**
	 * Locks on the old listener object while replacing it; there is no lock when none was
	 * attached.
	 */
	public void attachListener(CamMsgListener listener) {
		if (this.listener != null) {
			synchronized (this.listener) {
				this.listener = listener;
			}
		} else {
			this.listener = listener;
		}

	}

	public void detachListener() {
		if (listener != null) {
			synchronized (listener) {
				listener = null;
			}
		}
	}

	/**
	 * Same replace pattern as attachListener, locking on the old surface object.
	 */
	public void attachSurfaceView(MySurfaceView surface) {
		if (this.surface != null) {
			synchronized (this.surface) {
				this.surface = surface;
			}
		} else {
			this.surface = surface;
		}

	}

	public void detachSurfaceView() {
		if (surface != null) {
			synchronized (surface) {
				surface = null;
			}
		}
	}

	@Override
	public String toString() {
		return "Ipcamera [model=" + model + ", mode=" + mode + ", id=" + id
				+ ", alias=" + alias + ", host=" + host + ", port=" + port
				+ ", ssl=" + ssl + ", user=" + user + ", pwd=" + pwd + ", key="
				+ key + ", reconnectable=" + reconnectable
				+ ", recon_interval=" + recon_interval + ", ddns_host="
				+ ddns_host + ", ddns_port=" + ddns_port + ", uid=" + uid
				+ ", group=" + group + ", lan_status=" + lan_status
				+ ", internet_mode=" + internet_mode + ", stream=" + stream
				+ ", buffer_time=" + buffer_time + ", video_mode=" + video_mode
				+ ", wifi_info=" + wifi_info + ", camera_status="
				+ camera_status + ", video_status=" + video_status
				+ ", audio_status=" + audio_status + ", speak_status="
				+ speak_status + ", record_status=" + record_status
				+ ", alarm_status=" + alarm_status + "]";
	}

	public interface SearchResultCallbackListener {
		void searchResult(int event, CamSearchedInfo info);
	}

	/**
	 * Plays queued 16-bit mono PCM at 8000 Hz through a streaming AudioTrack until deinit is
	 * called.
	 */
	class AudioThread extends Thread {

		private AudioTrack track;

		/**
		 * Fair queue of at most 20 byte arrays, filled by audioDataCallback and drained by run.
		 */
		ArrayBlockingQueue audioData = new ArrayBlockingQueue(20, true);

		/**
		 * Poll wait in milliseconds; it limits how long run can go without noticing that isPlaying
		 * was cleared.
		 */
		private final int TIMEOUT = 20;

		private boolean isPlaying = false;

		private final int SAMPLERATE = 8000;

		public void deinit() {
			audioData.clear();
			isPlaying = false;
		}

		/**
		 * Uses the minimum buffer size for this format and starts playback before run writes to
		 * the track. Any exception yields false, which keeps the thread from starting.
		 */
		public boolean init() {
			try {
				int buffer = AudioTrack.getMinBufferSize(SAMPLERATE,
						AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLERATE,
						AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT, buffer,
						AudioTrack.MODE_STREAM);
				track.play();

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			isPlaying = true;
			return true;
		}

		@Override
		public void run() {
			// The poll times out, so the loop rechecks isPlaying at least every 20 ms even when no
			// data arrives.
			while (isPlaying) {
				byte[] data = null;
				try {
					data = (byte[]) audioData.poll(TIMEOUT, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (data != null) {
					track.write(data, 0, data.length);
				}
			}
			// The track is stopped and released on this thread after the loop ends, so the caller
			// waits for this in join.
			track.stop();
			track.release();
			track = null;
		}
	}

	/**
	 * Captures microphone audio at 8000 Hz, 16-bit mono, and sends it to the camera chunk by
	 * chunk.
	 */
	class SpeakThread extends Thread {
		public boolean isCapturing = false;
		private AudioRecord audioRecord = null;
		private byte[] buffer;

		public void deinit() {
			isCapturing = false;
		}

		public boolean init() {
			try {

				// 640 bytes are 320 samples of 2 bytes; at 8000 samples a second that is 40 ms of
				// audio per chunk.
				buffer = new byte[640];
				int samplerate = 8000;
				int AudioChannelConfig = AudioFormat.CHANNEL_IN_MONO;
				int AudioSouceFormat = AudioFormat.ENCODING_PCM_16BIT;
				// Twice the minimum size gives the recorder room while a chunk is being sent.
				int mMinBufferSize = AudioRecord.getMinBufferSize(samplerate,
						AudioChannelConfig, AudioSouceFormat) * 2;
				audioRecord = new AudioRecord(
						MediaRecorder.AudioSource.MIC, samplerate,
						AudioChannelConfig, AudioSouceFormat, mMinBufferSize);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			isCapturing = true;
			return true;
		}

		@Override
		public void run() {
			// Each pass reads into the same 640-byte buffer and hands it to CamLib.speak with this
			// camera's uid. After deinit the current pass finishes, and then the recorder is
			// stopped and released on this thread.
			audioRecord.startRecording();
			while (isCapturing) {
				audioRecord.read(buffer, 0, buffer.length);
				CamLib.speak(uid, buffer);
			}
			audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
	}

}

package com.tutk.IOTC;

import android.graphics.Bitmap;

/**
 * Stand-in for the P2P camera SDK's listener interface (the SDK itself cannot be had): what a
 * Camera session reports to the screens registered on it.
 */
public interface IRegisterIOTCListener {
	void receiveChannelInfo(Camera source, int channel, int resultCode);

	void receiveFrameData(Camera source, int channel, Bitmap bitmap);

	void receiveFrameInfo(Camera source, int channel, long time, int number, int type, int size,
			int flags);

	void receiveIOCtrlData(Camera source, int channel, int resultCode, byte[] data);

	void receiveSessionInfo(Camera source, int resultCode);
}

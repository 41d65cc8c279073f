package com.solbevex.camlib;

import android.os.Message;

/**
 * Receives an Ipcamera's events: msg.what is one of Ipcamera's event constants, arg1/arg2 or obj
 * carry its values. Called on the camera library's own threads.
 */
public interface CamMsgListener {
	void cameraMsg(Message msg);
}

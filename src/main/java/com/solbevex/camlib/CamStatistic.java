package com.solbevex.camlib;

/**
 * One statistics report of a camera session (Ipcamera.CAMERA_STATISTIC): picture size, frames
 * shown since the previous report, and the library's video and audio counters.
 */
public class CamStatistic {
	public int width;
	public int height;
	public int fps;
	public int vStream;
	public int vCapture;
	public int vPlay;
	public int aStream;
	public int aCapture;
	public int aPlay;

	public CamStatistic(int width, int height, int fps, int vStream, int vCapture, int vPlay,
			int aStream, int aCapture, int aPlay) {
		this.width = width;
		this.height = height;
		this.fps = fps;
		this.vStream = vStream;
		this.vCapture = vCapture;
		this.vPlay = vPlay;
		this.aStream = aStream;
		this.aCapture = aCapture;
		this.aPlay = aPlay;
	}
}

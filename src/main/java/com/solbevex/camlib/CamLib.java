/*
 * Gives Java code a single static entry point to the native library named camlib. A static
 * initialiser loads that library once, when the class is first used. Every other member is a
 * native static method that passes ids, numbers, strings and caller-supplied byte arrays straight
 * to the library, and most of them take a camera id first and return an int. The Java side keeps
 * no state beyond the log tag.
 */
package com.solbevex.camlib;

import android.util.Log;

public class CamLib {
    private static final String TAG;

    static {
        // The fully qualified class name is the log tag, and it is assigned before the first log
        // call below because both run in the same static block.
        TAG = CamLib.class.getName();
        Log.e(CamLib.TAG, "加载库摄像头库...");
        try {
            System.loadLibrary("camlib");
        }
        catch (Exception | UnsatisfiedLinkError ex) {
            ex.printStackTrace();
            Log.e(CamLib.TAG, "摄像头加载异常...");
        }
    }
    /**
     * There is nothing to set up here: every member is static, so no instance is needed to call
     * them.
     */
    public CamLib() {
        super();
    }

    public static native int alterResolution(int camId, int resolutionModel, int ys);

    public static native int closeSerial(int camId);

    public static native int connectCamera(int camId, int option, int connectmode);

    public static native void deinitIpcamLib();

    public static native int deleteCamera(int camId);

    public static native int disconnectCamera(int camId);

    public static native int getParams(int camId, byte[] params, int length);

    public static native int getProperties(int camId, byte[] properties, int type);

    public static native int initIpcamLib(Integer first, Integer second, String firstText, String secondText,
                                          int firstFlag, int secondFlag);

    public static native int monitorStatus(int camId, byte[] status, int length);

    public static native int newCamera(Ipcamera ipcamera);

    public static native int openSerial(int camId);

    public static native int playAudio(int camId, int dat);

    public static native int playVideo(int camId, int dat);

    public static native int ptzControl(int camId, int action, int var);

    public static native int serialReadData(int camId);

    public static native int serialWriteData(int camId, byte[] data, int length);

    public static native int setAudioBuffer(int camId, int size);

    public static native int setCamLan(int camId, int option, String value, int flag);

    public static native int setCamNet(String firstText, String secondText, String thirdText, byte firstFlag,
                                       byte secondFlag, String fourthText, int firstNumber, String fifthText, String sixthText,
                                       String seventhText, String eighthText, int secondNumber);

    public static native int setParams(int camId, byte[] params, int length);

    public static native int setVideoPerformange(int camId, int option, int value);

    public static native int speak(int camId, byte[] data);

    public static native int startRecord(int camId, int option, int flag, String path);

    public static native int startSearchCam();

    public static native int startSpeak(int camId, int option);

    public static native int stopAudio(int camId);

    public static native int stopRecord(int camId, int option);

    public static native int stopSearchCam();

    public static native int stopSpeak(int camId);

    public static native int stopVideo(int camId);

}

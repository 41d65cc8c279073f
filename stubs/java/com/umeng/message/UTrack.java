/*
 * Stand-in for the push service's click statistics (a service this project cannot have): it
 * counts the clicks on this phone.
 */
package com.umeng.message;

import android.content.Context;

import unnamed.PushMessage;

public class UTrack {
    private static UTrack instance;
    private int clicks;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public synchronized void trackMsgClick(PushMessage msg) {
        clicks++;
    }
}

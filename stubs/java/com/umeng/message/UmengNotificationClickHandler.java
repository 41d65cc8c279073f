/*
 * Stand-in for the push service's notification click handler base (a service this project
 * cannot have).
 */
package com.umeng.message;

import android.content.Context;

import unnamed.PushMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, PushMessage msg) {
    }
}

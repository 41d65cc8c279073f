/*
 * Stand-in for the push service's message handler base (a service this project cannot have): the
 * defaults the app's own handler falls back on.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import unnamed.PushMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, PushMessage msg) {
    }

    public Notification getNotification(Context context, PushMessage msg) {
        return new Notification.Builder(context)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(getSmallIconId(context, msg))
                .build();
    }

    public Bitmap getLargeIcon(Context context, PushMessage msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }

    public int getSmallIconId(Context context, PushMessage msg) {
        return context.getApplicationInfo().icon;
    }
}

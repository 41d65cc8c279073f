/*
 * Stand-in for the push service's client (a service this project cannot have): it keeps the
 * app's handlers and, once enabled, a registration id made on this phone; no message arrives from
 * outside: deliver is where the service would hand one to the app.
 */
package com.umeng.message;

import android.app.NotificationManager;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.PushMessage;

public class PushAgent {
    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private String registrationId;
    private final Set<String> aliases = new LinkedHashSet<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public synchronized void enable() {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public synchronized boolean isRegistered() {
        return registrationId != null;
    }

    public synchronized String getRegistrationId() {
        return registrationId == null ? "" : registrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    /**
     * Hands a message that reached this phone to the app: a notification the user tapped to the
     * click handler, a message with no title (custom content only) to the message handler, any
     * other to the notification bar as the message handler builds it.
     */
    public void deliver(Context context, PushMessage msg, boolean tapped) {
        if (tapped) {
            clickHandler.dealWithCustomAction(context, msg);
        } else if (msg.title == null) {
            messageHandler.dealWithCustomMessage(context, msg);
        } else {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(msg.hashCode(), messageHandler.getNotification(context, msg));
        }
    }

    public synchronized boolean addAlias(String alias, String type) {
        if (!isRegistered() || alias == null || alias.isEmpty()) {
            return false;
        }
        aliases.add(type + ":" + alias);
        return true;
    }
}

/*
 * Stand-in for the push service's client (a service this project cannot have): it keeps the
 * app's handlers and, once enabled, a registration id made on this phone; no message ever arrives
 * from outside.
 */
package com.umeng.message;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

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

    public synchronized boolean addAlias(String alias, String type) {
        if (!isRegistered() || alias == null || alias.isEmpty()) {
            return false;
        }
        aliases.add(type + ":" + alias);
        return true;
    }
}

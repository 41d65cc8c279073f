/*
 * Stand-in for the crash-report SDK's native crash handler (a service this project cannot have):
 * it holds where a native crash record would lie and installs no signal handler.
 */
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

public class NativeCrashHandler {
    private final Context context;
    private final String recordDir;
    private final boolean debug;
    private boolean checked;

    public NativeCrashHandler(Context context, String recordDir, boolean debug) {
        this.context = context;
        this.recordDir = recordDir;
        this.debug = debug;
    }

    public static Context a(NativeCrashHandler h) {
        return h.context;
    }

    public static String b(NativeCrashHandler h) {
        return h.recordDir;
    }

    public static boolean c(NativeCrashHandler h) {
        return h.debug;
    }

    /** Marks the pending record as checked. */
    public void c() {
        checked = true;
    }
}

/*
 * Runs one pass for a NativeCrashHandler. It reads a stored native crash record through
 * NativeRecordUtil using the handler's a, b and c values. If a record is found, it saves it to
 * CrashDatabase and removes the stored records. It then calls the handler's c method whether or
 * not a record existed.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class NativeCrashRunnable implements Runnable {
    private NativeCrashHandler handler;

    public NativeCrashRunnable(NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        com.tencent.bugly.proguard.B record = NativeRecordUtil.readRecord(
                NativeCrashHandler.a(this.handler),
                NativeCrashHandler.b(this.handler),
                NativeCrashHandler.c(this.handler));

        if (record != null) {
            CrashDatabase.getInstance(NativeCrashHandler.a(this.handler)).saveRecord(record);
            CrashLog.info("get cr from record!", new Object[0]);
            NativeRecordUtil.removeRecords(NativeCrashHandler.b(this.handler));
        }
        this.handler.c();
    }
}

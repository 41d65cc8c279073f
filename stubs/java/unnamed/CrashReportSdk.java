/*
 * Stand-in for the crash-report SDK's parts that CrashReportInitializer and NativeCrashRunnable
 * call (a service this project cannot have): the settings are kept, records stay on this phone,
 * and nothing is uploaded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.q;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class CrashLog {
    private static DebugLogger logger;

    static void setLogger(DebugLogger l) {
        logger = l;
    }

    static void info(String format, Object... args) {
        if (logger != null) {
            Log.i("CrashReport", String.format(format, args));
        }
    }

    static void warn(String format, Object... args) {
        Log.w("CrashReport", String.format(format, args));
    }
}

class DebugLogger {
}

class AppMetaInfo {
    private static AppMetaInfo instance;
    private String appId;
    private String appVersion;
    private String appChannel;
    private String nativeLibPath;
    private String userId;

    static synchronized AppMetaInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppMetaInfo();
            instance.appVersion = AppUtil.getVersionName(context);
        }
        return instance;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    String getAppVersion() {
        return appVersion;
    }

    void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    String getAppChannel() {
        return appChannel;
    }

    void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    void setNativeLibPath(String nativeLibPath) {
        this.nativeLibPath = nativeLibPath;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}

class StrategyManager {
    private static final StrategyManager instance = new StrategyManager();

    static StrategyManager getInstance() {
        return instance;
    }
}

class CrashDatabase {
    private static CrashDatabase instance;
    final List<B> records = new ArrayList<>();

    static synchronized CrashDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CrashDatabase();
        }
        return instance;
    }

    synchronized void saveRecord(B record) {
        records.add(record);
    }
}

class RecordManager {
    static RecordManager getInstance(Context context, StrategyManager strategy, AppMetaInfo meta,
                                     CrashDatabase database) {
        return new RecordManager();
    }
}

class CrashManager {
    private static CrashManager instance;
    long reportDelay;
    boolean reporting;

    static synchronized CrashManager create(Context context, AppMetaInfo meta, q upload,
                                            CrashDatabase database, RecordManager records,
                                            StrategyManager strategy) {
        instance = new CrashManager();
        return instance;
    }

    static CrashManager getInstance() {
        return instance;
    }

    void setReportDelay(long delay) {
        reportDelay = delay;
        reporting = true;
    }

    void startReport() {
        reporting = true;
    }

    void onUserIdChanged() {
    }
}

class CrashHandlerManager {
    private final Context context;
    private final boolean debug;

    private CrashHandlerManager(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    static CrashHandlerManager create(Context context, CrashDatabase database, CrashManager manager,
                                      RecordManager records, AppMetaInfo meta,
                                      StrategyManager strategy, boolean debug) {
        return new CrashHandlerManager(context, debug);
    }

    /** Picks up a native crash record left by an earlier run. */
    void start() {
        String dir = new File(context.getFilesDir(), "native_records").getPath();
        new NativeCrashRunnable(new NativeCrashHandler(context, dir, debug)).run();
    }
}

class NativeRecordUtil {
    static final String RECORD = "record";

    static B readRecord(Context context, String dir, boolean debug) {
        File file = new File(dir, RECORD);
        try {
            return file.isFile() ? new B(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static void removeRecords(String dir) {
        new File(dir, RECORD).delete();
    }
}

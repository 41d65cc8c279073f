/*
 * Sets up crash reporting once per process. It checks its arguments, keeps the application
 * context, and records app id, version, channel and native library path in AppMetaInfo. It then
 * builds the strategy, database, record and crash managers and starts the crash handler. The
 * static appContext also serves as the initialized flag, so a repeated init only warns and
 * setUserId throws until init has run.
 */
package unnamed;

import android.content.Context;

public class CrashReportInitializer {
    /**
     * Assigned once initWithConfig's arguments pass their checks; a non-null value marks the
     * reporter as initialized.
     */
    private static Context appContext;

    public static synchronized void init(Context appContext, String crashReportAppID, boolean isDebug) {
        initWithConfig(appContext, crashReportAppID, isDebug, null);
    }

    public static synchronized void initWithConfig(Context appContext, String crashReportAppID,
                                                   boolean isDebug, CrashReportConfig config) {
        // Checked before argument validation, so after a first init even null arguments return
        // quietly.
        if (CrashReportInitializer.appContext != null) {
            CrashLog.warn("already inited ! nothing to do !", new Object[0]);
            return;
        }
        CrashLog.info("crash report start to init!", new Object[0]);
        if (appContext == null) {
            throw new InitException("init arg 'appContext' should not be null!");
        }
        if (crashReportAppID == null) {
            throw new InitException("init arg 'crashReportAppID' should not be null!");
        }
        // Keeps the application context rather than the caller's context, which may be a
        // short-lived Activity.
        appContext = appContext.getApplicationContext();
        CrashReportInitializer.appContext = appContext;
        if (isDebug) {
            CrashLog.setLogger(new DebugLogger());
            CrashLog.warn("'isDebug' is true , so running in debug model , close it when you release!", new Object[0]);
        }

        AppMetaInfo userMeta = AppMetaInfo.getInstance(appContext);

        userMeta.setAppId(crashReportAppID);
        CrashLog.info("setted APPID:%s", crashReportAppID);

        if (config != null) {
            String appVersion = config.appVersion;
            String substring;
            if (appVersion != null) {
                // A value over 100 characters is cut to its first 100; for example, a
                // 120-character version keeps indices 0 to 99.
                if (appVersion.length() > 100) {
                    substring = appVersion.substring(0, 100);
                    CrashLog.warn("appVersion %s length is over limit %d substring to %s", appVersion, 100, substring);
                }
                else {
                    substring = appVersion;
                }
                userMeta.setAppVersion(substring);
                CrashLog.info("setted APPVERSION:%s", config.appVersion);
            }
            String appChannel = config.channel;
            // The channel gets the same 100-character limit, and a null channel leaves the
            // AppMetaInfo value unchanged.
            if (appChannel != null) {
                if (appChannel.length() > 100) {
                    substring = appChannel.substring(0, 100);
                    CrashLog.warn("appChannel %s length is over limit %d substring to %s", appChannel, 100, substring);
                }
                else {
                    substring = appChannel;
                }
                userMeta.setAppChannel(substring);
                CrashLog.info("setted APPCHANNEL:%s", config.channel);
            }
            // soPath starts null in CrashReportConfig and has no setter, so this applies only when
            // code in the package assigns it.
            String libBuglyPath = config.soPath;
            if (libBuglyPath != null) {
                userMeta.setNativeLibPath(libBuglyPath);
                CrashLog.info("setted libBugly.so file path :%s", libBuglyPath);
            }
        }
        // Built in dependency order: strategy and database first, then RecordManager, which
        // CrashManager and the handler manager both take.
        StrategyManager strategy = StrategyManager.getInstance();

        CrashDatabase fileUtil = CrashDatabase.getInstance(appContext);

        RecordManager recordManager = RecordManager.getInstance(appContext, strategy, userMeta, fileUtil);

        CrashManager crashManager = CrashManager.create(
                appContext,
                userMeta,
                new com.tencent.bugly.proguard.q(),
                CrashDatabase.getInstance(appContext),
                recordManager,
                strategy
        );
        long delay;
        // A positive delayMillis, for example 5000, goes to setReportDelay instead of startReport.
        // Zero, a negative value or no config starts reporting at once.
        if (config != null && config.delayMillis > 0) {
            delay = config.delayMillis;
            crashManager.setReportDelay(delay);
            CrashLog.info("setted APP_REPORT_DELAY %d", delay);
        }
        else {
            crashManager.startReport();
        }

        CrashHandlerManager.create(
                appContext,
                fileUtil,
                crashManager,
                recordManager,
                userMeta,
                strategy,
                isDebug
        ).start();

        CrashLog.info("crash report inited!", new Object[0]);
    }

    /**
     * Needs a prior init. A userId over 100 characters is cut to 100, a null userId is stored as
     * is, and the crash manager is then told the id changed.
     */
    public static synchronized void setUserId(String userId) {
        if (appContext == null) {
            throw new InitException("Report has not been initialed! pls to call method 'initCrashReport' first!");
        }
        if (userId != null) {
            if (userId.length() > 100) {
                String temp = userId.substring(0, 100);
                CrashLog.warn("userId %s length is over limit %d substring to %s", userId, 100, temp);
                userId = temp;
            }
        }
        AppMetaInfo userMeta = AppMetaInfo.getInstance(appContext);
        userMeta.setUserId(userId);
        CrashLog.info("UserId setted to %s", userId);

        CrashManager crashManager = CrashManager.getInstance();
        crashManager.onUserIdChanged();
    }
}

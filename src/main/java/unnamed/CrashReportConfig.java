/*
 * Holds optional settings that CrashReportInitializer.initWithConfig reads. Version and channel
 * start from the app metadata, while soPath starts null and delayMillis starts at zero, which
 * makes init start reporting at once. The setters return this for chaining.
 */
package unnamed;

import android.content.Context;

public class CrashReportConfig {
    String appVersion;
    long delayMillis;
    String channel;
    String soPath;

    public CrashReportConfig(Context context) {
        AppMetaInfo userMeta = AppMetaInfo.getInstance(context.getApplicationContext());
        appVersion = userMeta.getAppVersion();
        channel = userMeta.getAppChannel();
        soPath = null;
        delayMillis = 0;
    }

    public synchronized CrashReportConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public synchronized CrashReportConfig setAppChannel(String channel) {
        this.channel = channel;
        return this;
    }
}

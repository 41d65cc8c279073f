package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @filename: ClientInfoHeader
 * @Description: 设备头部信息
 */
public final class ClientInfoHeader extends JSONObject implements Serializable {

    private static ClientInfoHeader instance = null;

    private ClientInfoHeader() {
        try {
            // Every instance starts with "version" set to "1.0", before init adds anything.
            super.put("version", "1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only four mobile types get a named label. NETWORK_TYPE_UNKNOWN gives "unknown", and any
     * other type gives "未知". The result is never null.
     */
    private final String networkTypeName(int netType) {
        String netTypeName = null;
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_GPRS: {
                // 移动GSM网络类型
                netTypeName = "GPRS";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EDGE: {
                // 移动GSM网络类型
                netTypeName = "EDGE(移动3G)";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_UMTS: {
                // 联通WCDMA网络类型
                netTypeName = "UTMS(联通3G)";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_CDMA: {
                // 电信CDMA网络类型
                netTypeName = "CDMA(电信2G)";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                netTypeName = "unknown";
                break;
            }
            default:
                netTypeName = "未知";
        }
        return netTypeName;
    }

    /**
     * @param context 安卓环境的上下文
     * @Description: 用于生成Header
     */
    public final void init(Context context) {
        // A null context adds nothing and does not throw.
        if (context != null) {
            HttpLog.debug("Header", "初始化android环境...");
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            // Everything shares one try. If the package lookup fails or a put throws, all later
            // fields, including netWorkType, stay unset. Any other exception, such as one from the
            // phone queries, is not caught here and leaves init.
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // With no active network, netWorkType is not written. A value from an earlier init
                // call is kept.
                if (activeNetworkInfo != null) {
                    int netType = activeNetworkInfo.getType();
                    if (netType == ConnectivityManager.TYPE_WIFI) {
                        super.put("netWorkType", "wifi");
                    } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                        super.put("netWorkType", this.networkTypeName(tm.getNetworkType()));
                    } else {
                        // The raw type number is kept in the text, for example "未知(netType=7)".
                        super.put("netWorkType", "未知(netType=" + netType + ")");
                    }
                }
                // JSONObject.put with a null value removes the key, so a missing id leaves no
                // "imei" or "imsi" field at all.
                super.put("imei", tm.getDeviceId());
                super.put("imsi", tm.getSubscriberId());
                super.put("andModel", android.os.Build.MODEL);
                super.put("sdk", android.os.Build.VERSION.RELEASE);
                super.put("appVersion", pi.versionName);
                super.put("appCode", pi.versionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any JSONException from the put is printed and swallowed, so the field is simply absent.
     */
    public void putField(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this same shared instance, not a copy. Changes made through it alter the singleton.
     */
    public final JSONObject toJsonObject() {
        return this;
    }

    /**
     * 外部获取当前对象方法
     *
     * @return
     */
    public static final ClientInfoHeader getInstance() {
        if (instance == null) {
            instance = new ClientInfoHeader();
        }
        return instance;
    }
}

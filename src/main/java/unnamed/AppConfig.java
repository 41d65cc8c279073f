package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Global settings. The server fields have no default and must be set before use.
 */
public abstract class AppConfig
{
    /** 云端 API 服务器的根地址, 取系统属性 ytsmart.server */
    public static String serverUrl = System.getProperty("ytsmart.server", "http://203.0.113.10:8290/");
    /** 服务器地址 */
    public static String serverAddress;
    /** 服务器端口 */
    public static int serverPort;
    /** 服务器工程名称 */
    public static String serverPath;
    /** 联网默认刷新的页大小 */
    public static int pageSize = 4;
    public static String appCode = "YTZN";
    /** 下载线程数目 */
    public static int maxConnections = 4;
    /** 重连的最多次数 */
    public static int retryCount = 8;

    public static int logLevel = 1;

    /** 图片下载缓存路径 */
    public static final String downloadImageDir =
        Environment.getExternalStorageDirectory() + File.separator + "yt_smartHome_download_img";

}

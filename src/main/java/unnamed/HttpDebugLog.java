package unnamed;

/**
 * @filename: HttpDebugLog
 * @Description: 打印日志静态方法实现
 */
public abstract class HttpDebugLog {

    private static boolean enabled = false;

    static {
        // 初始化系统属性设定
        enabled = GlobalSettings.enabled;
    }

    /**
     * 打印字符串信息
     *
     * @param msg
     */
    public static void print(String msg) {
        if (enabled) {
            // A null message prints as an empty line.
            System.out.println(msg == null ? "" : msg);
        }
    }

    public static void printError(String message) {
        if (enabled){
            System.err.println(message == null ? "" : message);
        }
    }

}

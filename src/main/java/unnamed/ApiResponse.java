package unnamed;

import java.io.Serializable;

/**
 * @filename: ApiResponse
 * @Description: HTTP请求响应后返回数据实体类
 */
public final class ApiResponse implements Serializable {

    /**
     * These keys are static but not final. Reassigning one changes which field JsonResponseParser
     * reads for every response.
     */
    public static String KEY_MESSAGE = "message";
    public static String KEY_CODE = "code";
    public static String KEY_VALUE = "value";
    /**
     * 响应码
     */
    public int code;
    /**
     * 响应后返回消息
     */
    public String message;
    /**
     * 返回类型
     */
    public String value;

    private String raw = "";

    public void setRaw(String raw) {
        this.raw = raw;
    }

    /**
     * 重写toString方法
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns the raw JSON text set by the parser, or an empty string if setRaw was never
        // called.
        return raw;
    }
}

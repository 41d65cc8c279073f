/*
 * One queued request: target url, protocol that selects the sending mode, tag, params and
 * callbacks attached at dispatch.
 */
package unnamed;

/**
 * 请求实体类
 */
public final class RequestEntry {

    String url;
    String protocol;
    /**
     * 标志对象
     */
    String tag;

    /**
     * 参数池对象
     */
    JsonRequestParams pool;

    /**
     * 回调监听器
     */
    ResponseCallback callback;

    /**
     * 详细回调监听器
     */
    DetailedCallback listener;

}

package unnamed;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @filename: QueuedHttpClient
 * @Description: 请求队列: prepare 排入一个请求, execute 在后台线程上由 DispatchTask 取出并发送,
 * 结果经 HttpEventListener 交给 ResponseCallback
 */
public final class QueuedHttpClient {

    /** DEBUG 时错误文本也推给 HttpObservable */
    public static RunMode runMode = RunMode.RELEASE;

    private static final ExecutorService executor = Executors.newFixedThreadPool(AppConfig.maxConnections);

    /** 排队的请求 */
    final Queue<RequestEntry> requestQueue = new ConcurrentLinkedQueue<RequestEntry>();
    /** 协议(url 的 scheme) -> 发送方式, "http" 走 http, 其他走 https */
    final Map<String, String> protocolModes = new ConcurrentHashMap<String, String>();

    volatile int requestId = 0;

    public QueuedHttpClient() {
        protocolModes.put("http", "http");
        protocolModes.put("https", "https");
    }

    /** 排入一个请求 */
    public void prepare(String url, JsonRequestParams params) {
        RequestEntry entry = new RequestEntry();
        entry.url = url;
        int i = url.indexOf("://");
        entry.protocol = i < 0 ? "" : url.substring(0, i).toLowerCase();
        entry.tag = String.valueOf(requestId + 1);
        entry.pool = params;
        requestQueue.add(entry);
    }

    /** 在后台线程上发送队首的请求 */
    public void execute(ResponseCallback callback) {
        requestId++;
        executor.execute(new DispatchTask(this, callback));
    }

    void sendHttp(RequestEntry entry, String url) {
        send(HttpScheme.HTTP, entry, url);
    }

    void sendDefault(RequestEntry entry, String url) {
        send(HttpScheme.HTTPS, entry, url);
    }

    private void send(HttpScheme scheme, RequestEntry entry, String url) {
        HttpEventListener listener = new HttpEventListener(Integer.parseInt(entry.tag),
                entry.listener != null ? entry.listener : entry.callback);
        BaseHttpRequest.createClient(scheme).doPost(url, entry.pool, listener, listener);
    }
}

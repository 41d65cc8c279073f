/*
 * Turns low-level request events into a single ResponseCallback or DetailedCallback call, mapping
 * each failure kind to a numeric code and a message. The detailed handler wins when set; otherwise
 * the plain callback receives the call, and with neither only a log line is written. Errors pass
 * through notifyCallback, which reports at most once per instance and, in DEBUG run mode, also
 * broadcasts the message through HttpObservable.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

/**
 * @filename: HttpEventListener
 * @Description: 请求流程回调监听器
 */
public final class HttpEventListener
        implements JsonCallback, RequestErrorListener {

    /**
     * 详细回调
     */
    private DetailedCallback handler = null;

    private ResponseCallback callback;

    private int requestId = 0;

    private boolean notified = false;

    public HttpEventListener(int requestId, ResponseCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
        notified = false;
    }

    /**
     * 分离对于回调监听器的引用
     */
    public synchronized void detach() {
        // Later events then find no callback and are only logged.
        this.callback = null;
    }

    /**
     * Codes used here: 0 I/O error or unparsed JSON, 1 connection failure, 2 empty JSON or
     * response read error, 3 timeout, 4 URL or DES key error, 5 server error, 9 other; for example
     * a SocketTimeoutException with message "Read timed out" yields code 3 and
     * "连接超时异常!(timeOut):Read timed out".
     */
    public void notifyCallback(int errorCode, String errorInfo) {
        if (!notified) {
            if (callback != null && handler == null) {
                callback.onError(requestId, errorCode, errorInfo);
            } else if (handler != null) {
                handler.onError(requestId, errorCode, errorInfo);
            } else {
                HttpLog.error("HttpEventListener", "+++++ 回调失败 ++++");
            }
            // The flag is set even when no listener received the error, so every later error from
            // this instance is dropped.
            notified = true;
            if (QueuedHttpClient.runMode == RunMode.DEBUG) {
                HttpLog.error("HttpEventListener", "+++ Debug Model +++");
                HttpObservable.getInstance().notifyContent(errorInfo);
            }
        }
    }


    @Override
    public void onIOError(IOException cause) {
        notifyCallback(0, "网络异常(IOException)：" + cause.getMessage());
    }

    @Override
    public void onFailure(String message) {
        notifyCallback(1, "连接失败!(createConnectionFailed):"
                + message);
    }

    @Override
    public void onFailureWithIOError(String kind, IOException cause) {
        notifyCallback(4, "请求URL错误!(urlError):" + cause.getMessage());
    }

    @Override
    public void onFailureMessage(String kind, String message) {
        // The exception kind is embedded in both the logged text and the delivered message.
        message = "其他情况异常!异常名称[" + kind + "],异常内容:\n" + message;
        HttpLog.error("HttpEventListener", message);
        notifyCallback(9, message);
    }

    @Override
    public void onTimeout(String message, java.net.SocketTimeoutException cause) {
        notifyCallback(3, "连接超时异常!(timeOut):"
                + cause.getMessage());
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response == null) {
            notifyCallback(2, "返回的JSON对象为空!");
        } else {
            HttpLog.debug("HttpEventListener", "服务端下发内容：\n"
                    + response.toString());
            ApiResponse httpResponse = JsonResponseParser.parse(response);
            if (httpResponse == null) {
                notifyCallback(0, "解析JSON后返回空对象");
            } else {
                // The success path neither checks nor sets notified.
                if (callback != null && handler == null) {
                    callback.onResult(requestId, httpResponse);
                } else if (handler != null) {
                    handler.onResult(requestId, httpResponse);
                } else {
                    HttpLog.error("HttpEventListener", "+++++ 回调失败 ++++");
                }
            }
        }
    }

    @Override
    public void onSecondaryIOError(IOException cause) {
        notifyCallback(2, "读取HTTP响应内容异常!(readResponseError):" + cause.getMessage());
    }

    @Override
    public void onSecondaryFailure(String message) {
        notifyCallback(4, "DES加密密钥不正确!(desKeyError):" + message);
    }

    @Override
    public void onFinalIOError(IOException cause) {
        notifyCallback(5, "服务端异常!(serverError):" + cause.getMessage());
    }

}

/*
 * Receives, per request id, either a parsed ApiResponse or an error code with its message.
 */
package unnamed;

/**
 * @filename: ResponseCallback
 * @Description: 响应后回调
 */
public interface ResponseCallback {

    /**
     * 成功回调方法
     */
    public void onResult(int requestId, ApiResponse response);

    public void onError(int requestId, int errorCode, String errorInfo);
}

/*
 * Parses a response body into success data or a failure code and message, passed to onSuccess or
 * to the two-argument onFailure, which does nothing unless overridden.
 */
package unnamed;

public abstract class ServiceCallback extends BaseCallback {

    public void onFailure(String code, String msg) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Transport failures use the fixed code ERROR_SERVICE_NOT_AVAILABLE with the raw content
        // as message.
        onFailure("ERROR_SERVICE_NOT_AVAILABLE", content);
    }

    @Override
    protected void handleResponse(String body) {
        try {
            ApiResult result = ResponseParser.parse(body);
            if (result.isSuccess()) {
                onSuccess(result.getData());
            } else {
                onFailure(result.getCode(), result.getMessage());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onFailure(e, body);
        }
    }
}

package unnamed;

import java.io.IOException;

/**
 * A ResponseCallback that hands the raw reply text to handleResponse and a transport error to
 * onFailure.
 */
public abstract class BaseCallback implements ResponseCallback {

    public abstract void onSuccess(String data);

    public abstract void onFailure(Throwable error, String content);

    protected abstract void handleResponse(String body);

    @Override
    public void onResult(int requestId, ApiResponse response) {
        handleResponse(response.toString());
    }

    @Override
    public void onError(int requestId, int errorCode, String errorInfo) {
        onFailure(new IOException(errorInfo), errorInfo);
    }
}

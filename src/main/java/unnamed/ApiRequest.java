package unnamed;

import android.content.Context;

/**
 * One blocking API call: the request method's path, the app id and the DES key are set first.
 */
public interface ApiRequest {
    ApiResult request(Context context, JsonRequestParams params);

    void setAppId(String appId);

    void setDesKey(String desKey);

    void setMethod(String method);
}

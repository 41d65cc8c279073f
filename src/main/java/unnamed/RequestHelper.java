package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Prepares a request's params (app id in the header, the DES key kept for its body) and builds
 * the request's text from them.
 */
abstract class RequestHelper {
    private static final Map<JsonRequestParams, String> desKeys = new WeakHashMap<JsonRequestParams, String>();

    static synchronized void configure(JsonRequestParams params, String appId, String desKey) {
        if (!TextUtils.isEmpty(appId))
            params.putParam("app_id", appId);
        desKeys.put(params, desKey);
    }

    static synchronized RequestData buildRequest(Context context, JsonRequestParams params) {
        return new RequestData(params.buildJson(), desKeys.remove(params));
    }
}

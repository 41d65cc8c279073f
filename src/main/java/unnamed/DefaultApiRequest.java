/*
 * Sends one request built from JSON params and turns the reply body into an ApiResult, never
 * letting an exception escape. The setters store the app id, DES key and method; request() applies
 * the id and key to the params, builds the request data, executes it with the method and parses
 * the body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class DefaultApiRequest extends BaseRequest implements ApiRequest {

    private volatile String appId;
    private volatile String method;
    private volatile String desKey;
    @Override
    public ApiResult request(Context context, JsonRequestParams params) {
        ApiResult apiResult;
        try {
            RequestHelper.configure(params, appId, desKey);
            RequestData data = RequestHelper.buildRequest(context, params);
            String body = execute(context, method, data).body;
            if(TextUtils.isEmpty(body)){
                apiResult = new ApiResult();
                apiResult.setSuccess(false);
                apiResult.setMessage("request result is null");
            } else {
                apiResult = ResponseParser.parse(body);
            }
        } catch (Throwable t){
            apiResult = new ApiResult();
            apiResult.setSuccess(false);
            apiResult.setMessage(t.getMessage());
        }
        return apiResult;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setDesKey(String desKey){
        this.desKey = desKey;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }
}

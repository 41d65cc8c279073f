/*
 * Copies code, message and value from a response JSON object into an ApiResponse, keeping the full
 * JSON text as raw; null input gives null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * @filename: JsonResponseParser
 * @Description: HTTP post请求返回json解析器
 */
public abstract class JsonResponseParser {

    public static final ApiResponse parse(JSONObject response) {
        ApiResponse resp = null;
        if (response != null) {
            resp = new ApiResponse();
            // A missing or non-numeric code becomes -10000; absent strings become empty.
            resp.code = response.optInt(ApiResponse.KEY_CODE, -10000);
            resp.message = response.optString(ApiResponse.KEY_MESSAGE, "");
            resp.value = response.optString(ApiResponse.KEY_VALUE, "");
            resp.setRaw(response.toString());
        }
        return resp;
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * @filename: JsonResponseParser
 * @Description: HTTP post请求返回json解析器
 */
public abstract class JsonResponseParser {

    public static final HttpResponse2 parse(JSONObject response) {
        HttpResponse2 resp = null;
        if (response != null) {
            resp = new HttpResponse2();
            // A null input returns null. A missing or non-numeric code becomes -10000, and a
            // missing message or value becomes "".
            resp.code = response.optInt(HttpResponse2.KEY_CODE, -10000);
            resp.message = response.optString(HttpResponse2.KEY_MESSAGE, "");
            resp.value = response.optString(HttpResponse2.KEY_VALUE, "");
            resp.setRaw(response.toString());
        }
        return resp;
    }
}

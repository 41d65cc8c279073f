/*
 * Reads a JSON body whose "ret" array holds "CODE::message" strings and whose "data" field holds
 * the payload.
 */
package unnamed;

import android.text.TextUtils;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser {
    /**
     * Parses a response whose "ret" array holds "CODE::message" entries.
     */
    @SneakyThrows
    public static ApiResult parse(String body){
        ApiResult apiResult = new ApiResult();
        try{
            JSONObject json = new JSONObject(body);
            JSONArray ret = json.getJSONArray("ret");
            // The first SUCCESS entry stops the loop as a success; otherwise the last well-formed
            // entry sets code and message, e.g. ["E1::busy","SUCCESS::ok"] gives SUCCESS, ok.
            for (int i = 0, len = ret.length(); i < len; i++){
                String code = ret.getString(i);
                if (TextUtils.isEmpty(code)){
                    continue;
                }
                String[] codes = code.split("::");
                // Skips entries that do not split into exactly two parts, such as "A::B::C" or
                // "CODE::", whose trailing empty part split drops.
                if (null != codes && 2 == codes.length){
                    apiResult.setCode(codes[0]);
                    apiResult.setMessage(codes[1]);
                    if ("SUCCESS".equals(codes[0])){
                        apiResult.setData(json.getString("data"));
                        apiResult.setSuccess(true);
                        break;
                    } else {
                        apiResult.setSuccess(false);
                        apiResult.setData(json.getString("data"));
                    }
                }
            }

        }catch (Throwable e){
            // SneakyThrows lets checked JSON errors, such as a missing "data", escape undeclared.
            throw e;
        }

        return apiResult;
    }

}

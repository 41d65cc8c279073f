package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request's text to the API server by POST on the calling thread and returns the reply's
 * text; with a DES key the body goes encrypted (Base64) and the reply is decrypted the same way.
 */
public abstract class BaseRequest {

    protected RequestData execute(Context context, String method, RequestData data) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.serverUrl + "smarthome_api/" + method).openConnection();
        try {
            conn.setConnectTimeout(BaseHttpRequest.connectTimeout);
            conn.setReadTimeout(BaseHttpRequest.readTimeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("content-type", "application/json;charset=UTF-8");
            boolean des = !TextUtils.isEmpty(data.desKey);
            byte[] out = des ? DesCrypto.encryptWithBase64(data.body, data.desKey) : data.body.getBytes("utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(out);
            os.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("http " + conn.getResponseCode());
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) != -1;)
                buf.write(b, 0, n);
            in.close();
            String reply = buf.toString("utf-8");
            return new RequestData(des && reply.length() > 0 ? DesCrypto.decryptWithBase64(reply, data.desKey) : reply, data.desKey);
        } finally {
            conn.disconnect();
        }
    }
}

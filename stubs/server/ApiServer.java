/*
 * Stand-in for the cloud API server (a server that commands gateways, which this project cannot
 * have): an in-memory HTTP server on the JDK's own com.sun.net.httpserver that answers each
 * `<servlet>?method=<name>` request the app makes, from state that earlier calls made.
 * Start: java stubs/server/ApiServer.java <port>     (the tests start it in-process)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One API method: the request's parameters in, the reply's body out. */
    public interface Handler {
        String handle(Map<String, String> params) throws Exception;
    }

    /** Handlers by "servlet.method", e.g. "loginServlet.login". */
    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Everything that earlier calls made: tables of rows by name, each row a field map. */
    final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    final List<String> requests = new ArrayList<>();
    private HttpServer server;

    public ApiServer() {
        accountServlets();
        gatewayServlets();
        roomAndDeviceServlets();
        sceneAndTimerServlets();
        remoteControlServlets();
        energyServlets();
        cameraServlets();
        personalServlets();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8290;
        new ApiServer().start(port);
        System.out.println("stand-in API server on http://127.0.0.1:" + port + "/smarthome_api/");
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = ex.getRequestURI().getPath();
        String servlet = path.substring(path.lastIndexOf('/') + 1);
        String key = servlet + "." + params.get("method");
        synchronized (requests) {
            requests.add(key);
        }
        Handler h = handlers.get(key);
        int status = 200;
        String body;
        try {
            body = h == null ? null : h.handle(params);
        } catch (Exception e) {
            body = null;
        }
        if (body == null) {
            status = h == null ? 404 : 500;
            body = "";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A JSON text of a value: maps, lists, strings, numbers, booleans and null. */
    static String json(Object v) {
        if (v == null) {
            return "null";
        }
        if (v instanceof Number || v instanceof Boolean) {
            return v.toString();
        }
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<?>) v) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(json(o));
            }
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : v.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- issue 3: loginServlet, userServlet (getUser), userGwServlet (getGwMagList, getUserGwList)
    void accountServlets() {
    }

    // ---- issue 4: userGwServlet (addGw, bindGwApply, ignoreGwApply, updateUserGw, deleteUserGw)
    void gatewayServlets() {
    }

    // ---- issue 5: groupServlet, devServlet, devRecycleServlet
    void roomAndDeviceServlets() {
    }

    // ---- issue 6: sceneServlet, timmingServlet
    void sceneAndTimerServlets() {
    }

    // ---- issue 7: remoteControlServlet
    void remoteControlServlets() {
    }

    // ---- issue 8: energyServlet
    void energyServlets() {
    }

    // ---- issue 9: cameraServlet
    void cameraServlets() {
    }

    // ---- issue 12: password change, phone bind and unbind, the user's details
    void personalServlets() {
    }
}

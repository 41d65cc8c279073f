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
        // Scenes: one row each, "id" (also sent as "model_id"), the gateway, name, image, the
        // channels it sets with the state each takes, and its timer. Running one sets the
        // chl_status of those channels' rows in table("devices").
        class Scenes {
            String reply(int code, String message, Object value) {
                return json(obj("code", code, "message", message, "value", value == null ? "" : value));
            }

            Map<String, Object> find(Map<String, String> p, String idKey) {
                for (Map<String, Object> row : table("scenes")) {
                    if (String.valueOf(row.get("id")).equals(p.get(idKey))) {
                        return row;
                    }
                }
                return null;
            }

            List<String> split(String s) {
                List<String> out = new ArrayList<>();
                for (String part : (s == null ? "" : s).split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
                return out;
            }

            Map<String, Object> device(String chlId) {
                for (Map<String, Object> d : table("devices")) {
                    if (String.valueOf(d.get("chl_id")).equals(chlId)) {
                        return d;
                    }
                }
                return null;
            }

            /** Takes name, image, timer and channels from the request; null when it is refused. */
            String fill(Map<String, Object> row, Map<String, String> p) {
                String name = p.getOrDefault("scene_name", "").trim();
                if (name.isEmpty()) {
                    return "scene name is empty";
                }
                List<String> ids = split(p.get("chl_ids"));
                List<String> states = split(p.get("chl_status"));
                if (ids.isEmpty() || ids.size() != states.size()) {
                    return "choose at least one channel, with one state each";
                }
                String day = p.getOrDefault("dev_day", "");
                if (!day.matches("[01]{7}")) {
                    return "dev_day must be seven 0/1 days, Monday first";
                }
                Map<String, Object> timer = (Map<String, Object>) row.get("timming");
                if (timer == null) {
                    int timerId = table("sceneTimers").size() + 1;
                    timer = obj("id", timerId, "timer_id", timerId);
                    table("sceneTimers").add(timer);
                    row.put("timming", timer);
                }
                timer.put("dev_time", p.getOrDefault("dev_time", ""));
                timer.put("dev_day", day);
                timer.put("dev_corl", Integer.parseInt(p.getOrDefault("dev_corl", "1")));
                timer.put("dev_use", Integer.parseInt(p.getOrDefault("dev_use", "2")));
                row.put("scene_name", name);
                row.put("img_id", Integer.parseInt(p.getOrDefault("img_id", "1")));
                row.put("chl_ids", ids);
                row.put("chl_status", states);
                row.put("timming_id", timer.get("id"));
                row.put("timer_id", timer.get("timer_id"));
                return null;
            }

            Map<String, Object> listed(Map<String, Object> row) {
                return obj("id", row.get("id"), "model_id", row.get("id"), "gw_id", row.get("gw_id"),
                        "scene_name", row.get("scene_name"), "img_id", row.get("img_id"), "pic_url", "",
                        "is_timming", 1, "timming_id", row.get("timming_id"), "is_last", row.get("is_last"),
                        "timming", row.get("timming"));
            }
        }
        Scenes sc = new Scenes();
        handlers.put("sceneServlet.addScene", p -> {
            Map<String, Object> row = obj("id", table("scenes").stream()
                    .mapToInt(r -> (Integer) r.get("id")).max().orElse(0) + 1,
                    "gw_id", p.getOrDefault("gw_id", ""), "is_last", 0);
            String refused = sc.fill(row, p);
            if (refused != null) {
                return sc.reply(10001, refused, null);
            }
            table("scenes").add(row);
            return sc.reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.editScene", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return sc.reply(10002, "no such scene", null);
            }
            Map<String, Object> copy = new LinkedHashMap<>(row);
            String refused = sc.fill(copy, p);
            if (refused != null) {
                return sc.reply(10001, refused, null);
            }
            row.putAll(copy);
            return sc.reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.delScene", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return sc.reply(10002, "no such scene", null);
            }
            table("scenes").remove(row);
            table("sceneTimers").remove(row.get("timming"));
            return sc.reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.getScene", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : table("scenes")) {
                if (row.get("gw_id").equals(p.getOrDefault("gw_id", ""))) {
                    list.add(sc.listed(row));
                }
            }
            return sc.reply(10000, "ok", list);
        });
        handlers.put("sceneServlet.getSceneDev", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return sc.reply(10002, "no such scene", null);
            }
            List<Object> channels = new ArrayList<>();
            List<String> ids = (List<String>) row.get("chl_ids");
            List<String> states = (List<String>) row.get("chl_status");
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> d = sc.device(ids.get(i));
                channels.add(obj("chl_id", Integer.parseInt(ids.get(i)),
                        "chl_name", d == null ? "" : d.get("chl_name"), "chl_no", i + 1,
                        "chl_status", Integer.parseInt(states.get(i)),
                        "dev_id", d == null ? "" : d.get("dev_id"), "is_timming", 1));
            }
            Map<String, Object> detail = sc.listed(row);
            detail.put("channelList", channels);
            return sc.reply(10000, "ok", detail);
        });
        handlers.put("sceneServlet.onSence", p -> {
            Map<String, Object> row = sc.find(p, "model_id");
            if (row == null) {
                return sc.reply(10002, "no such scene", null);
            }
            List<String> ids = (List<String>) row.get("chl_ids");
            List<String> states = (List<String>) row.get("chl_status");
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> d = sc.device(ids.get(i));
                if (d != null) {
                    d.put("chl_status", Integer.parseInt(states.get(i)));
                }
            }
            for (Map<String, Object> other : table("scenes")) {
                if (other.get("gw_id").equals(row.get("gw_id"))) {
                    other.put("is_last", other == row ? 1 : 0);
                }
            }
            return sc.reply(10000, "ok", null);
        });
        handlers.put("timmingServlet.onOffTime", p -> {
            for (Map<String, Object> timer : table("sceneTimers")) {
                if (String.valueOf(timer.get("timer_id")).equals(p.get("timer_id"))) {
                    int status = Integer.parseInt(p.getOrDefault("status", ""));
                    if (status != 1 && status != 2) {
                        return sc.reply(10001, "status must be 1 (on) or 2 (off)", null);
                    }
                    timer.put("dev_use", status);
                    return sc.reply(10000, "ok", null);
                }
            }
            return sc.reply(10002, "no such timer", null);
        });
        handlers.put("timmingServlet.updateTime", p -> {
            Map<String, Object> clock = obj("gw_id", p.getOrDefault("gw_id", ""));
            for (String k : new String[] {"year", "month", "day", "hour", "minute", "second", "week"}) {
                clock.put(k, Integer.parseInt(p.getOrDefault(k, "")));
            }
            table("gatewayClock").removeIf(r -> r.get("gw_id").equals(clock.get("gw_id")));
            table("gatewayClock").add(clock);
            return sc.reply(10000, "ok", null);
        });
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

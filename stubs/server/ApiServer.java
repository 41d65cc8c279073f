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
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (raw.trim().startsWith("{")) {
            parseJsonBody(raw, params);
        } else {
            parseForm(raw, params);
        }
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

    /**
     * The app posts {"header": {...}, "body": {...}}: both objects' fields become params, the body's
     * over the header's; a nested object or array stays as its JSON text.
     */
    static void parseJsonBody(String s, Map<String, String> into) {
        Object root = new JsonReader(s).value();
        if (!(root instanceof Map)) {
            return;
        }
        for (String part : new String[] {"header", "body"}) {
            Object o = ((Map<?, ?>) root).get(part);
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    Object v = e.getValue();
                    into.put((String) e.getKey(), v instanceof String ? (String) v : json(v));
                }
            }
        }
    }

    /** Reads JSON text into maps, lists, strings, numbers (Long or Double), booleans and null. */
    static class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        char peek() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i < s.length() ? s.charAt(i) : 0;
        }

        Object value() {
            char c = peek();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (peek() != '}') {
                    String k = (String) value();
                    peek();
                    i++; // ':'
                    m.put(k, value());
                    if (peek() == ',') {
                        i++;
                    }
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (peek() != ']') {
                    l.add(value());
                    if (peek() == ',') {
                        i++;
                    }
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') {
                            ch = '\n';
                        } else if (ch == 't') {
                            ch = '\t';
                        } else if (ch == 'r') {
                            ch = '\r';
                        } else if (ch == 'b') {
                            ch = '\b';
                        } else if (ch == 'f') {
                            ch = '\f';
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String t = s.substring(start, i);
            if (t.equals("null")) {
                return null;
            }
            if (t.equals("true") || t.equals("false")) {
                return Boolean.valueOf(t);
            }
            return t.contains(".") || t.contains("e") || t.contains("E") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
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

    /** A reply in the shape every callback of the app parses: code, message and value. */
    static String reply(int code, String message, Object value) {
        return json(obj("code", code, "message", message, "value", value == null ? "" : value));
    }

    static String reply(int code, String message) {
        return reply(code, message, null);
    }

    /** The user whose field holds the value, or null. */
    Map<String, Object> user(String field, Object value) {
        for (Map<String, Object> u : table("users")) {
            if (value != null && value.equals(u.get(field))) {
                return u;
            }
        }
        return null;
    }

    /** The signed-in user: the session of the call's verifyCode, else the latest one. */
    Map<String, Object> current(Map<String, String> p) {
        List<Map<String, Object>> s = table("session");
        for (int i = s.size() - 1; i >= 0; i--) {
            if (!p.containsKey("verifyCode") || p.get("verifyCode").equals(s.get(i).get("verifyCode"))) {
                return user("login_name", s.get(i).get("login_name"));
            }
        }
        return null;
    }

    /** Takes the latest code texted to the phone; true when it matches. */
    boolean useCode(String phone, String code) {
        List<Map<String, Object>> codes = table("verifyCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            Map<String, Object> c = codes.get(i);
            if (phone.equals(c.get("phone"))) {
                if (!c.get("code").equals(code)) {
                    return false;
                }
                codes.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---- loginServlet, userServlet (getUser), userGwServlet (getGwMagList, getUserGwList)
    void accountServlets() {
        // Users in table("users"): user_id, login_name, password (as the app encodes it), phone_num,
        // contact, email, goods_addr, wechat, verifyCode (its latest sign-in's). Texted codes in
        // table("verifyCodes"): phone, code, send_flag (1 to a phone, for signing up or binding it; 2
        // to a user's phone, for a new password); the stand-in sends no text, the code stays here.
        // Sign-in adds a row to table("session"): user_id, login_name, verifyCode, which later calls
        // carry in their header.
        class Accounts {
            /** The user's gateways, in the shape the app's gateway parsers read. */
            List<Object> gateways(int userId, boolean withApplies) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> g : table("gateways")) {
                    if (userId != ((Number) g.get("user_id")).intValue()) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>(g);
                    row.put("gwModelConfigList", List.of(obj("mod_id", 1), obj("mod_id", 2)));
                    if (withApplies && Integer.valueOf(1).equals(g.get("type"))) {
                        List<Object> applies = new ArrayList<>();
                        for (Map<String, Object> a : table("gwApplyList")) {
                            if (g.get("gw_id").equals(a.get("gw_id"))) {
                                applies.add(a);
                            }
                        }
                        row.put("gwApplyList", applies);
                    }
                    out.add(row);
                }
                return out;
            }
        }
        Accounts a = new Accounts();
        handlers.put("loginServlet.sendVerCode", p -> {
            int flag = Integer.parseInt(p.getOrDefault("send_flag", "0"));
            String phone = p.getOrDefault("phone_num", "");
            String name = p.getOrDefault("login_name", "");
            if (flag == 2) {
                Map<String, Object> u = user("login_name", name);
                if (u == null) {
                    return reply(10001, "No such user", null);
                }
                phone = String.valueOf(u.get("phone_num"));
            } else if (!phone.matches("1\\d{10}")) {
                return reply(10001, "Not a mobile number", null);
            }
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            table("verifyCodes").add(new LinkedHashMap<>(obj("phone", phone, "code", code, "send_flag", flag)));
            return reply(10000, "Code sent", null);
        });
        handlers.put("loginServlet.regUser", p -> {
            String name = p.getOrDefault("login_name", "");
            String phone = p.getOrDefault("phone_num", "");
            if (name.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                return reply(10001, "User name and password are required", null);
            }
            if (user("login_name", name) != null) {
                return reply(10002, "User name already taken", null);
            }
            if (!useCode(phone, p.getOrDefault("auth_code", ""))) {
                return reply(10003, "Wrong verification code", null);
            }
            table("users").add(new LinkedHashMap<>(obj("user_id", table("users").size() + 1, "login_name", name,
                    "password", p.get("password"), "phone_num", phone, "contact", "", "email", "", "goods_addr", "", "wechat", "")));
            return reply(10000, "Registered", null);
        });
        handlers.put("loginServlet.login", p -> {
            Map<String, Object> u = user("login_name", p.getOrDefault("login_name", ""));
            if (u == null || !u.get("password").equals(p.get("password"))) {
                return reply(10004, "Wrong user name or password", null);
            }
            String verifyCode = java.util.UUID.randomUUID().toString().replace("-", "");
            u.put("verifyCode", verifyCode);
            table("session").add(new LinkedHashMap<>(obj("user_id", u.get("user_id"), "login_name", u.get("login_name"), "verifyCode", verifyCode)));
            int id = ((Number) u.get("user_id")).intValue();
            return reply(10000, "Signed in", obj("verifyCode", verifyCode, "userGwList", a.gateways(id, false)));
        });
        handlers.put("loginServlet.forgetPwd", p -> {
            Map<String, Object> u = user("login_name", p.getOrDefault("login_name", ""));
            if (u == null) {
                return reply(10001, "No such user", null);
            }
            if (!useCode(String.valueOf(u.get("phone_num")), p.getOrDefault("auth_code", ""))) {
                return reply(10003, "Wrong verification code", null);
            }
            u.put("password", p.get("password"));
            return reply(10000, "Password changed", null);
        });
        handlers.put("userServlet.getUser", p -> {
            Map<String, Object> u = current(p);
            if (u == null) {
                return reply(10005, "Not signed in", null);
            }
            Map<String, Object> v = new LinkedHashMap<>(u);
            v.put("id", v.remove("user_id"));
            return reply(10000, "", v);
        });
        handlers.put("userGwServlet.getGwMagList", p -> {
            Map<String, Object> u = current(p);
            if (u == null) {
                return reply(10005, "Not signed in", null);
            }
            return reply(10000, "", obj("userGwList", a.gateways(((Number) u.get("user_id")).intValue(), true)));
        });
        handlers.put("userGwServlet.getUserGwList", p -> {
            Map<String, Object> u = current(p);
            if (u == null) {
                return reply(10005, "Not signed in", null);
            }
            int id = ((Number) u.get("user_id")).intValue();
            String gwId = p.getOrDefault("gw_id", "");
            boolean has = false;
            for (Map<String, Object> g : table("gateways")) {
                has |= id == ((Number) g.get("user_id")).intValue() && gwId.equals(g.get("gw_id"));
            }
            for (Map<String, Object> g : table("gateways")) {
                if (has && id == ((Number) g.get("user_id")).intValue()) {
                    g.put("is_last", gwId.equals(g.get("gw_id")) ? 1 : 0);
                }
            }
            return reply(10000, "", obj("userGwList", a.gateways(id, false)));
        });
    }

    // ---- userGwServlet (addGw, bindGwApply, ignoreGwApply, updateUserGw, deleteUserGw)
    void gatewayServlets() {
        // Gateways in table("gateways"), one row per user and gateway: gw_id, user_id, gw_name, type
        // (1 the user's own, 2 bound through its owner's consent), status (4 online, 5 offline; a
        // stand-in has no gateway to hear from, so 5), is_last (1 on the user's current gateway),
        // is_default, model_type. Applications to bind another user's gateway in
        // table("gwApplyList"): id, gw_id, gw_name, apply_user, user_name, apply_time, apply_memo,
        // apply_status (0 waiting, 1 authorised). The user is the one signed in: the table("session")
        // row (user_id, login_name, verifyCode) that sign-in writes.
        class Gateways {
            /** The session of the call's verifyCode, else the latest one. */
            Map<String, Object> session(Map<String, String> p) {
                List<Map<String, Object>> s = table("session");
                for (int i = s.size() - 1; i >= 0; i--) {
                    if (!p.containsKey("verifyCode") || p.get("verifyCode").equals(s.get(i).get("verifyCode"))) {
                        return s.get(i);
                    }
                }
                return obj("user_id", 0, "login_name", "");
            }

            int me(Map<String, String> p) {
                return ((Number) session(p).get("user_id")).intValue();
            }

            Map<String, Object> row(String gwId, int userId) {
                for (Map<String, Object> g : table("gateways")) {
                    if (gwId.equals(g.get("gw_id")) && userId == ((Number) g.get("user_id")).intValue()) {
                        return g;
                    }
                }
                return null;
            }

            Map<String, Object> owner(String gwId) {
                for (Map<String, Object> g : table("gateways")) {
                    if (gwId.equals(g.get("gw_id")) && Integer.valueOf(1).equals(g.get("type"))) {
                        return g;
                    }
                }
                return null;
            }

            Map<String, Object> apply(String id) {
                for (Map<String, Object> a : table("gwApplyList")) {
                    if (String.valueOf(a.get("id")).equals(id)) {
                        return a;
                    }
                }
                return null;
            }

            /** Adds the user's row for a gateway and makes it that user's current one. */
            void bind(String gwId, int userId, String name, int type, int modelType) {
                for (Map<String, Object> g : table("gateways")) {
                    if (userId == ((Number) g.get("user_id")).intValue()) {
                        g.put("is_last", 0);
                    }
                }
                table("gateways").add(new LinkedHashMap<>(obj("gw_id", gwId, "user_id", userId, "gw_name", name,
                        "type", type, "status", 5, "is_last", 1, "is_default", 0, "model_type", modelType)));
            }
        }
        Gateways g = new Gateways();
        handlers.put("userGwServlet.addGw", p -> {
            String gwId = p.getOrDefault("gw_id", "").trim();
            String name = p.getOrDefault("gw_name", "").trim();
            int type = Integer.parseInt(p.getOrDefault("type", "1"));
            if (gwId.isEmpty() || name.isEmpty()) {
                return reply(10401, "Gateway id or name is empty");
            }
            if (g.row(gwId, g.me(p)) != null) {
                return reply(10402, "This gateway is already in your list");
            }
            Map<String, Object> owner = g.owner(gwId);
            if (type == 1) {
                if (owner != null) {
                    return reply(10403, "This gateway belongs to another user: apply to bind it");
                }
                g.bind(gwId, g.me(p), name, 1, Integer.parseInt(p.getOrDefault("model_type", "1")));
                return reply(10000, "");
            }
            if (owner == null) {
                return reply(10404, "No such gateway");
            }
            int id = 1;
            for (Map<String, Object> a : table("gwApplyList")) {
                id = Math.max(id, Integer.parseInt(String.valueOf(a.get("id"))) + 1);
            }
            table("gwApplyList").add(new LinkedHashMap<>(obj("id", String.valueOf(id), "gw_id", gwId,
                    "gw_name", name, "apply_user", g.me(p), "user_name", g.session(p).get("login_name"),
                    "apply_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                    "apply_memo", p.getOrDefault("apply_memo", ""), "apply_status", 0)));
            return reply(10000, "");
        });
        handlers.put("userGwServlet.bindGwApply", p -> {
            Map<String, Object> a = g.apply(p.getOrDefault("apply_id", ""));
            Map<String, Object> owner = a == null ? null : g.row(String.valueOf(a.get("gw_id")), g.me(p));
            if (owner == null || !Integer.valueOf(1).equals(owner.get("type"))) {
                return reply(10405, "No such application to one of your gateways");
            }
            int user = ((Number) a.get("apply_user")).intValue();
            a.put("apply_status", 1);
            if (g.row(String.valueOf(a.get("gw_id")), user) == null) {
                g.bind(String.valueOf(a.get("gw_id")), user, String.valueOf(a.get("gw_name")), 2,
                        ((Number) owner.get("model_type")).intValue());
            }
            return reply(10000, "");
        });
        handlers.put("userGwServlet.ignoreGwApply", p -> {
            Map<String, Object> a = g.apply(p.getOrDefault("id", ""));
            if (a == null) {
                return reply(10405, "No such application");
            }
            table("gwApplyList").remove(a);
            return reply(10000, "");
        });
        handlers.put("userGwServlet.updateUserGw", p -> {
            String name = p.getOrDefault("gw_name", "").trim();
            Map<String, Object> row = g.row(p.getOrDefault("gw_id", ""), g.me(p));
            if (row == null || name.isEmpty()) {
                return reply(10406, row == null ? "No such gateway" : "Gateway name is empty");
            }
            row.put("gw_name", name);
            return reply(10000, "");
        });
        handlers.put("userGwServlet.deleteUserGw", p -> {
            // Type 3 removes an application (its applicant is user_id) and the gateway it bound for
            // that user; otherwise the user's own row of the gateway goes, with the applications to
            // it when the user owned it.
            String gwId = p.getOrDefault("gw_id", "");
            if ("3".equals(p.get("type"))) {
                String user = p.getOrDefault("user_id", "");
                boolean removed = table("gwApplyList").removeIf(a -> gwId.equals(a.get("gw_id"))
                        && String.valueOf(a.get("apply_user")).equals(user));
                table("gateways").removeIf(r -> gwId.equals(r.get("gw_id")) && Integer.valueOf(2).equals(r.get("type"))
                        && String.valueOf(r.get("user_id")).equals(user));
                return removed ? reply(10000, "") : reply(10405, "No such application");
            }
            Map<String, Object> row = g.row(gwId, g.me(p));
            if (row == null) {
                return reply(10406, "No such gateway");
            }
            table("gateways").remove(row);
            if (Integer.valueOf(1).equals(row.get("type"))) {
                table("gwApplyList").removeIf(a -> gwId.equals(a.get("gw_id")));
            }
            return reply(10000, "");
        });
    }

    // ---- groupServlet, devServlet, devRecycleServlet
    void roomAndDeviceServlets() {
        // Rooms in table("groups"); one row per device channel in table("devices") (chl_id, dev_id,
        // type, type_code, chl_no, chl_name, chl_status, grp_id); removed channels in
        // table("recycle"); devices without channels (remote controllers) in table("nochannel").
        // Every row carries its gateway's gw_id. The room pictures are a fixed catalogue, each
        // served as a plain one-colour image.
        class Rooms {
            final String[] picNames = {"Living room", "Bedroom", "Kitchen", "Study", "Bathroom"};
            int nextId = 1;

            String ok(Object value) {
                return reply(10000, "", value);
            }

            List<Map<String, Object>> rows(String table, Map<String, String> p) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> row : table(table)) {
                    if (String.valueOf(row.get("gw_id")).equals(p.get("gw_id"))) {
                        out.add(row);
                    }
                }
                return out;
            }

            Map<String, Object> find(String table, Map<String, String> p, String key) {
                for (Map<String, Object> row : rows(table, p)) {
                    if (String.valueOf(row.get(key)).equals(p.get(key))) {
                        return row;
                    }
                }
                return null;
            }

            List<Map<String, Object>> channels(Map<String, String> p, Object grpId) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> d : rows("devices", p)) {
                    if (grpId == null || String.valueOf(d.get("grp_id")).equals(String.valueOf(grpId))) {
                        out.add(d);
                    }
                }
                return out;
            }

            /** A room's channels, then the cameras added to it (cameraServlet's rows) as type-2 devices. */
            List<Map<String, Object>> roomDevices(Map<String, String> p, Object grpId) {
                List<Map<String, Object>> out = channels(p, grpId);
                for (Map<String, Object> c : rows("cameras", p)) {
                    if (String.valueOf(c.get("grp_id")).equals(String.valueOf(grpId))) {
                        out.add(obj("dev_id", c.get("dev_id"), "type", 2, "chl_name", c.get("dev_name"), "grp_id", grpId));
                    }
                }
                return out;
            }

            String groups(Map<String, String> p, boolean markLast) {
                List<Object> list = new ArrayList<>();
                List<Map<String, Object>> groups = rows("groups", p);
                for (int i = 0; i < groups.size(); i++) {
                    Map<String, Object> g = new LinkedHashMap<>(groups.get(i));
                    g.put("chaList", roomDevices(p, g.get("grp_id")));
                    if (markLast) {
                        // The newest room is the one the app opens on.
                        g.put("is_last", i == groups.size() - 1 ? 1 : 0);
                    }
                    list.add(g);
                }
                return ok(list);
            }

            /** Type, type code and name of a device id: its first two hex digits name the kind. */
            Map<String, Object> deviceType(String devId) {
                if (devId == null || !devId.matches("[0-9A-Fa-f]{8}")) {
                    return null;
                }
                String kind = devId.substring(0, 2);
                switch (kind) {
                    case "01":
                        return obj("type", 0, "type_code", "0101", "type_name", "Socket");
                    case "03":
                        // The last digit of a "03" code is the number of channels (1 to 3).
                        int n = Math.max(1, Math.min(3, Character.digit(devId.charAt(3), 16)));
                        return obj("type", 1, "type_code", "030" + n, "type_name", "Switch");
                    case "04":
                        return obj("type", 4, "type_code", "0401", "type_name", "Curtain");
                    case "07":
                        return obj("type", 7, "type_code", "0701", "type_name", "Remote controller");
                    default:
                        return null;
                }
            }

            void addChannels(Map<String, String> p, String nos, String names) {
                String[] n = nos.split(",");
                String[] names2 = names.split(",", -1);
                for (int i = 0; i < n.length; i++) {
                    table("devices").add(new LinkedHashMap<>(obj("chl_id", nextId++, "gw_id", p.get("gw_id"),
                            "dev_id", p.get("dev_id"), "type", Integer.parseInt(p.get("dev_type")),
                            "type_code", p.get("dev_sub_type"), "chl_no", Integer.parseInt(n[i].trim()),
                            "chl_name", i < names2.length ? names2[i] : names2[names2.length - 1],
                            "chl_status", 2, "grp_id", p.get("grp_id") == null ? 0 : Integer.parseInt(p.get("grp_id")), "is_timming", 0,
                            "re_type", 0)));
                }
            }

            void toRecycle(Map<String, Object> d) {
                table("devices").remove(d);
                Map<String, Object> t = deviceType(String.valueOf(d.get("dev_id")));
                table("recycle").add(new LinkedHashMap<>(obj("gw_id", d.get("gw_id"), "chl_id", d.get("chl_id"),
                        "chl_no", d.get("chl_no"), "chl_name", d.get("chl_name"), "dev_id", d.get("dev_id"),
                        "type", d.get("type"), "type_code", d.get("type_code"),
                        "type_name", t == null ? "" : t.get("type_name"))));
            }
        }
        Rooms r = new Rooms();

        // ---- groupServlet
        handlers.put("groupServlet.getRoomPic", p -> {
            List<Object> pics = new ArrayList<>();
            for (int i = 0; i < r.picNames.length; i++) {
                pics.add(obj("id", i + 1, "pic_name", r.picNames[i], "pic_url", "/smarthome_api/room_" + (i + 1) + ".bmp"));
            }
            return r.ok(pics);
        });
        for (int i = 1; i <= r.picNames.length; i++) {
            final int pic = i;
            // A picture path has no "method", so its key is "<file>.null". The image is a 1x1 BMP
            // whose bytes all stay below 0x80, so the text reply carries them unchanged.
            handlers.put("room_" + i + ".bmp.null", p -> new String(new char[] {'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0,
                    40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, (char) (0x10 * pic), 0x40, 0x60, 0}));
        }
        handlers.put("groupServlet.addGroup", p -> {
            String name = p.get("grp_name");
            if (name == null || name.trim().isEmpty()) {
                return reply(20001, "Room name is empty", null);
            }
            for (Map<String, Object> g : r.rows("groups", p)) {
                if (name.equals(g.get("grp_name"))) {
                    return reply(20002, "A room of this name exists", null);
                }
            }
            int pic = p.get("pic_id") == null ? 1 : Integer.parseInt(p.get("pic_id"));
            if (pic < 1 || pic > r.picNames.length) {
                pic = 1;
            }
            table("groups").add(new LinkedHashMap<>(obj("grp_id", r.nextId++, "gw_id", p.get("gw_id"), "grp_name", name,
                    "type", 0, "pic_id", pic, "pic_name", r.picNames[pic - 1], "pic_url", "/smarthome_api/room_" + pic + ".bmp")));
            return r.ok(null);
        });
        handlers.put("groupServlet.getGroup", p -> r.groups(p, false));
        handlers.put("groupServlet.getGroupNew", p -> r.groups(p, true));
        handlers.put("groupServlet.getGroupDev", p -> {
            if (r.find("groups", p, "grp_id") == null) {
                return reply(20004, "No such room", null);
            }
            return r.ok(r.roomDevices(p, p.get("grp_id")));
        });
        handlers.put("groupServlet.renameGroup", p -> {
            Map<String, Object> g = r.find("groups", p, "grp_id");
            if (g == null) {
                return reply(20004, "No such room", null);
            }
            g.put("grp_name", p.get("grp_name"));
            return r.ok(null);
        });
        handlers.put("groupServlet.delGroup", p -> {
            Map<String, Object> g = r.find("groups", p, "grp_id");
            if (g == null) {
                return reply(20004, "No such room", null);
            }
            // The room's devices go to the recycle bin with it.
            for (Map<String, Object> d : r.channels(p, g.get("grp_id"))) {
                r.toRecycle(d);
            }
            table("groups").remove(g);
            return r.ok(null);
        });
        handlers.put("groupServlet.singleOnOrOff", p -> {
            Map<String, Object> d = r.find("devices", p, "chl_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            d.put("chl_status", Integer.parseInt(p.get("status")));
            return r.ok(null);
        });

        // ---- devServlet
        handlers.put("devServlet.getDevType", p -> {
            Map<String, Object> t = r.deviceType(p.get("dev_id"));
            return t == null ? reply(20006, "Unknown device id", null) : r.ok(t);
        });
        handlers.put("devServlet.addDev", p -> {
            if (r.find("devices", p, "dev_id") != null) {
                return reply(20007, "The device is already added", null);
            }
            if (r.deviceType(p.get("dev_id")) == null) {
                return reply(20006, "Unknown device id", null);
            }
            r.addChannels(p, p.get("chl_nos"), p.get("chl_names"));
            return r.ok(null);
        });
        handlers.put("devServlet.delDev", p -> {
            Map<String, Object> d = r.find("devices", p, "chl_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            r.toRecycle(d);
            return r.ok(null);
        });
        handlers.put("devServlet.modifyDev", p -> {
            Map<String, Object> d = r.find("devices", p, "chl_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            d.put("chl_name", p.get("chl_name"));
            d.put("type", Integer.parseInt(p.get("dev_type")));
            return r.ok(null);
        });
        handlers.put("devServlet.devMoveToGroup", p -> {
            Map<String, Object> d = r.find("devices", p, "chl_id");
            if (d == null || r.find("groups", p, "grp_id") == null) {
                return reply(20005, "No such device or room", null);
            }
            d.put("grp_id", Integer.parseInt(p.get("grp_id")));
            return r.ok(null);
        });
        handlers.put("devServlet.curtainPause", p -> {
            Map<String, Object> d = r.find("devices", p, "chl_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            d.put("chl_status", 4);
            return r.ok(obj("chl_id", d.get("chl_id"), "chl_status", 4));
        });
        handlers.put("devServlet.getGwDevList", p -> {
            // sel_status tells whether the scene of scene_id sets the channel.
            List<?> inScene = new ArrayList<>();
            for (Map<String, Object> s : table("scenes")) {
                if (String.valueOf(s.get("id")).equals(p.get("scene_id")) && s.get("chl_ids") instanceof List) {
                    inScene = (List<?>) s.get("chl_ids");
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : r.channels(p, null)) {
                list.add(obj("chl_id", d.get("chl_id"), "chl_name", d.get("chl_name"), "chl_status", d.get("chl_status"),
                        "sel_status", inScene.contains(String.valueOf(d.get("chl_id"))) ? 1 : 0));
            }
            return r.ok(list);
        });
        handlers.put("devServlet.addNoChannelDev", p -> {
            if (r.find("nochannel", p, "dev_id") != null) {
                return reply(20007, "The device is already added", null);
            }
            Map<String, Object> g = r.find("groups", p, "grp_id");
            table("nochannel").add(new LinkedHashMap<>(obj("dev_id", p.get("dev_id"), "gw_id", p.get("gw_id"),
                    "dev_type", Integer.parseInt(p.get("dev_type")), "dev_name", p.get("dev_name"),
                    "group_id", Integer.parseInt(p.get("grp_id")), "grp_name", g == null ? "" : g.get("grp_name"))));
            return r.ok(null);
        });
        handlers.put("devServlet.getNoChannelDev", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : r.rows("nochannel", p)) {
                if (String.valueOf(d.get("group_id")).equals(p.get("grp_id"))
                        && String.valueOf(d.get("dev_type")).equals(p.get("dev_type"))) {
                    list.add(d);
                }
            }
            return r.ok(list);
        });
        handlers.put("devServlet.getNoChannelTypeDev", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : r.rows("nochannel", p)) {
                if (String.valueOf(d.get("dev_type")).equals(p.get("dev_type"))) {
                    list.add(d);
                }
            }
            return r.ok(list);
        });
        handlers.put("devServlet.renameNoChannelDev", p -> {
            Map<String, Object> d = r.find("nochannel", p, "dev_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            d.put("dev_name", p.get("dev_name"));
            return r.ok(null);
        });
        handlers.put("devServlet.delNoChannelDev", p -> {
            Map<String, Object> d = r.find("nochannel", p, "dev_id");
            if (d == null) {
                return reply(20005, "No such device", null);
            }
            table("nochannel").remove(d);
            return r.ok(null);
        });

        // ---- devRecycleServlet
        handlers.put("devRecycleServlet.getDevRecycleList", p -> r.ok(r.rows("recycle", p)));
        handlers.put("devRecycleServlet.addDevRecycle", p -> {
            // Restores a recycled channel of dev_id into the room grp_id.
            Map<String, Object> t = null;
            for (Map<String, Object> row : r.rows("recycle", p)) {
                if (String.valueOf(row.get("dev_id")).equals(p.get("dev_id"))
                        && String.valueOf(row.get("chl_no")).equals(p.get("chl_no"))) {
                    t = row;
                }
            }
            if (t == null) {
                return reply(20008, "The device is not in the recycle bin", null);
            }
            table("recycle").remove(t);
            r.addChannels(p, p.get("chl_no"), p.get("chl_name"));
            return r.ok(null);
        });
        handlers.put("devRecycleServlet.delDevRecycle", p -> {
            boolean removed = table("recycle").removeIf(row -> String.valueOf(row.get("gw_id")).equals(p.get("gw_id"))
                    && String.valueOf(row.get("dev_id")).equals(p.get("dev_id")));
            return removed ? r.ok(null) : reply(20008, "The device is not in the recycle bin", null);
        });
    }

    // ---- sceneServlet, timmingServlet
    void sceneAndTimerServlets() {
        // Scenes: one row each, "id" (also sent as "model_id"), the gateway, name, image, the
        // channels it sets with the state each takes, and its timer. Running one sets the
        // chl_status of those channels' rows in table("devices").
        class Scenes {
            int nextTimerId = 1;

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
                    int timerId = nextTimerId++;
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
                return reply(10001, refused, null);
            }
            table("scenes").add(row);
            return reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.editScene", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return reply(10002, "no such scene", null);
            }
            Map<String, Object> copy = new LinkedHashMap<>(row);
            String refused = sc.fill(copy, p);
            if (refused != null) {
                return reply(10001, refused, null);
            }
            row.putAll(copy);
            return reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.delScene", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return reply(10002, "no such scene", null);
            }
            table("scenes").remove(row);
            table("sceneTimers").remove(row.get("timming"));
            return reply(10000, "ok", null);
        });
        handlers.put("sceneServlet.getScene", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : table("scenes")) {
                if (row.get("gw_id").equals(p.getOrDefault("gw_id", ""))) {
                    list.add(sc.listed(row));
                }
            }
            return reply(10000, "ok", list);
        });
        handlers.put("sceneServlet.getSceneDev", p -> {
            Map<String, Object> row = sc.find(p, "id");
            if (row == null) {
                return reply(10002, "no such scene", null);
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
            return reply(10000, "ok", detail);
        });
        handlers.put("sceneServlet.onSence", p -> {
            Map<String, Object> row = sc.find(p, "model_id");
            if (row == null) {
                return reply(10002, "no such scene", null);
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
            return reply(10000, "ok", null);
        });
        handlers.put("timmingServlet.onOffTime", p -> {
            for (Map<String, Object> timer : table("sceneTimers")) {
                if (String.valueOf(timer.get("timer_id")).equals(p.get("timer_id"))) {
                    int status = Integer.parseInt(p.getOrDefault("status", ""));
                    if (status != 1 && status != 2) {
                        return reply(10001, "status must be 1 (on) or 2 (off)", null);
                    }
                    timer.put("dev_use", status);
                    return reply(10000, "ok", null);
                }
            }
            return reply(10002, "no such timer", null);
        });
        handlers.put("timmingServlet.updateTime", p -> {
            Map<String, Object> clock = obj("gw_id", p.getOrDefault("gw_id", ""));
            for (String k : new String[] {"year", "month", "day", "hour", "minute", "second", "week"}) {
                clock.put(k, Integer.parseInt(p.getOrDefault(k, "")));
            }
            table("gatewayClock").removeIf(r -> r.get("gw_id").equals(clock.get("gw_id")));
            table("gatewayClock").add(clock);
            return reply(10000, "ok", null);
        });
    }

    // ---- remoteControlServlet
    void remoteControlServlets() {
        // Remotes in table("remotes") (id, gw_id, control_id, remote_name, type); their keys in
        // table("remoteKeys") (id, remote_id, key_num, key_name, study_status, location_num,
        // is_default, img_info), listed by location_num. A TV (type 1) gets keys 0 to 26: the grid's
        // 0 to 11 (8 to 11 blank slots), the pad's 12 to 16 and the digits 18 to 26; any other type
        // gets twelve blank slots. Study on an unlearned key (or with re_study 1) makes it learned;
        // on a learned key it is a press, which the gateway sends: the key's "sent" counts them.
        class Remotes {
            final String[] tvKeys = {"Vol+", "Vol-", "CH+", "CH-", "123", "Back", "Menu", "Home", "", "", "", "",
                    "Power", "Right", "Left", "Down", "OK", "Mute", "7", "8", "1", "2", "3", "4", "5", "6", "9"};

            Map<String, Object> find(String table, Map<String, String> p, String idKey) {
                for (Map<String, Object> row : table(table)) {
                    if (String.valueOf(row.get("id")).equals(p.get(idKey))) {
                        return row;
                    }
                }
                return null;
            }

            List<Map<String, Object>> keys(Object remoteId) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> k : table("remoteKeys")) {
                    if (String.valueOf(k.get("remote_id")).equals(String.valueOf(remoteId))) {
                        out.add(k);
                    }
                }
                out.sort((a, b) -> (Integer) a.get("location_num") - (Integer) b.get("location_num"));
                return out;
            }

            int nextId(String table) {
                int max = 0;
                for (Map<String, Object> row : table(table)) {
                    max = Math.max(max, (Integer) row.get("id"));
                }
                return max + 1;
            }
        }
        Remotes r = new Remotes();
        handlers.put("remoteControlServlet.addRemoteControl", p -> {
            String name = p.getOrDefault("remote_name", "").trim();
            if (name.isEmpty() || p.getOrDefault("control_id", "").isEmpty()) {
                return reply(20101, "Remote name or controller is empty", null);
            }
            int type = Integer.parseInt(p.getOrDefault("model_id", "4"));
            int id = r.nextId("remotes");
            table("remotes").add(new LinkedHashMap<>(obj("id", id, "gw_id", p.get("gw_id"),
                    "control_id", p.get("control_id"), "remote_name", name, "type", type)));
            int count = type == 1 ? r.tvKeys.length : 12;
            for (int n = 0; n < count; n++) {
                String keyName = type == 1 ? r.tvKeys[n] : "";
                table("remoteKeys").add(new LinkedHashMap<>(obj("id", r.nextId("remoteKeys"), "remote_id", id,
                        "key_num", n, "key_name", keyName, "study_status", 0, "location_num", n,
                        "is_default", keyName.isEmpty() ? 0 : 1, "img_info", type == 1 && n < 8 ? n + 1 : 99)));
            }
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.getRemoteControl", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : table("remotes")) {
                if (String.valueOf(row.get("control_id")).equals(p.get("control_id"))) {
                    out.add(row);
                }
            }
            return reply(10000, "", out);
        });
        handlers.put("remoteControlServlet.renameRemoteControl", p -> {
            Map<String, Object> row = r.find("remotes", p, "remote_id");
            if (row == null) {
                return reply(20102, "No such remote", null);
            }
            if (p.getOrDefault("remote_name", "").trim().isEmpty()) {
                return reply(20101, "Remote name is empty", null);
            }
            row.put("remote_name", p.get("remote_name").trim());
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.delRemoteControl", p -> {
            Map<String, Object> row = r.find("remotes", p, "remote_id");
            if (row == null) {
                return reply(20102, "No such remote", null);
            }
            table("remoteKeys").removeAll(r.keys(row.get("id")));
            table("remotes").remove(row);
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.getRemoteControlKey", p -> {
            if (r.find("remotes", p, "remote_id") == null) {
                return reply(20102, "No such remote", null);
            }
            return reply(10000, "", r.keys(p.get("remote_id")));
        });
        handlers.put("remoteControlServlet.renameRemoteKey", p -> {
            Map<String, Object> key = r.find("remoteKeys", p, "key_id");
            if (key == null) {
                return reply(20103, "No such key", null);
            }
            if (p.getOrDefault("key_name", "").trim().isEmpty()) {
                return reply(20104, "Key name is empty", null);
            }
            key.put("key_name", p.get("key_name").trim());
            key.put("img_info", Integer.parseInt(p.getOrDefault("img_info", String.valueOf(key.get("img_info")))));
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.delRemoteKey", p -> {
            // The slot stays, blank and unlearned, so that a new key can take it.
            Map<String, Object> key = r.find("remoteKeys", p, "key_id");
            if (key == null) {
                return reply(20103, "No such key", null);
            }
            key.put("key_name", "");
            key.put("study_status", 0);
            key.put("is_default", 0);
            key.put("img_info", 99);
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.remoteKeySort", p -> {
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String id : p.getOrDefault("key_ids", "").split(",")) {
                Map<String, Object> key = r.find("remoteKeys", Map.of("id", id.trim()), "id");
                if (key == null) {
                    return reply(20103, "No such key: " + id, null);
                }
                sorted.add(key);
            }
            for (int i = 0; i < sorted.size(); i++) {
                sorted.get(i).put("location_num", i);
            }
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.remoteControlKeyStudy", p -> {
            Map<String, Object> key = r.find("remoteKeys", p, "id");
            if (key == null) {
                return reply(20103, "No such key", null);
            }
            if ((Integer) key.get("study_status") == 1 && !"1".equals(p.get("re_study"))) {
                key.put("sent", (Integer) key.getOrDefault("sent", 0) + 1);
            } else {
                key.put("study_status", 1);
            }
            return reply(10000, "", null);
        });
        handlers.put("remoteControlServlet.cancelControlKeyStudy", p -> {
            return r.find("remoteKeys", p, "id") == null ? reply(20103, "No such key", null)
                    : reply(10000, "", null);
        });
    }

    // ---- energyServlet
    void energyServlets() {
        // Metered devices in table("energyDevices"), one row each; their readings in
        // table("energyReadings"): dev_id, time ("yyyy-MM-dd HH:mm") and kwh used since the last
        // one. The gateway sends them with "report"; the app's methods sum them by period.
        class Energy {
            final int pageSize = 10;

            Map<String, Object> device(String devId) {
                for (Map<String, Object> d : table("energyDevices")) {
                    if (d.get("dev_id").equals(devId)) {
                        return d;
                    }
                }
                return null;
            }

            double round(java.math.BigDecimal sum) {
                return sum.setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
            }

            /** The device's readings summed by the key that period gives each reading's time. */
            Map<String, Double> sums(String devId, java.util.function.Function<java.time.LocalDateTime, String> period) {
                Map<String, java.math.BigDecimal> sums = new java.util.TreeMap<>();
                for (Map<String, Object> r : table("energyReadings")) {
                    if (r.get("dev_id").equals(devId)) {
                        String key = period.apply(java.time.LocalDateTime.parse(((String) r.get("time")).replace(' ', 'T')));
                        if (key != null) {
                            sums.merge(key, new java.math.BigDecimal(r.get("kwh").toString()), java.math.BigDecimal::add);
                        }
                    }
                }
                Map<String, Double> out = new LinkedHashMap<>();
                sums.forEach((k, v) -> out.put(k, round(v)));
                return out;
            }

            String week(java.time.LocalDateTime t) {
                return t.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR) + "-" + t.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            }

            /** Titles of the periods the list pages through: day, week, month or year, by which one is "1". */
            java.util.function.Function<java.time.LocalDateTime, String> periods(Map<String, String> p) {
                if ("1".equals(p.get("week"))) {
                    return this::week;
                } else if ("1".equals(p.get("month"))) {
                    return t -> String.format("%d-%02d", t.getYear(), t.getMonthValue());
                } else if ("1".equals(p.get("year"))) {
                    return t -> String.valueOf(t.getYear());
                }
                return t -> t.toLocalDate().toString();
            }

            /** Within the one period named, the key of each reading: hour, weekday (Monday 0), day or month. */
            java.util.function.Function<java.time.LocalDateTime, String> parts(Map<String, String> p) {
                String day = p.get("day"), week = p.get("week"), month = p.get("month"), year = p.get("year");
                if (day != null) {
                    return t -> t.toLocalDate().toString().equals(day) ? String.valueOf(t.getHour()) : null;
                } else if (week != null) {
                    return t -> week(t).equals(week) ? String.valueOf(t.getDayOfWeek().getValue() - 1) : null;
                } else if (month != null) {
                    return t -> String.format("%d-%02d", t.getYear(), t.getMonthValue()).equals(month) ? String.valueOf(t.getDayOfMonth()) : null;
                }
                return t -> String.valueOf(t.getYear()).equals(year) ? String.valueOf(t.getMonthValue()) : null;
            }
        }
        Energy e = new Energy();
        handlers.put("energyServlet.report", p -> {
            Map<String, Object> d = e.device(p.get("dev_id"));
            if (d == null) {
                d = obj("gw_id", p.get("gw_id"), "dev_id", p.get("dev_id"), "dev_name", p.getOrDefault("dev_name", p.get("dev_id")),
                        "dev_type", 5, "dev_sub_type", 1, "brand", "", "model", "", "power", "", "useTime", "", "note", "");
                table("energyDevices").add(d);
            }
            for (String k : new String[] {"actVoltage", "actCurrent", "actPower", "actFactor"}) {
                if (p.containsKey(k)) {
                    d.put(k, Double.parseDouble(p.get(k)));
                }
            }
            table("energyReadings").add(obj("dev_id", p.get("dev_id"), "time", p.get("time"), "kwh", Double.parseDouble(p.get("kwh"))));
            return reply(10000, "", "");
        });
        handlers.put("energyServlet.getEng", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : table("energyDevices")) {
                if (d.get("gw_id").equals(p.get("gw_id"))) {
                    double sum = e.sums((String) d.get("dev_id"), t -> "all").getOrDefault("all", 0.0);
                    list.add(obj("id", list.size() + 1, "gw_id", d.get("gw_id"), "dev_id", d.get("dev_id"), "dev_name", d.get("dev_name"), "accSum", sum));
                }
            }
            return reply(10000, "", list);
        });
        handlers.put("energyServlet.getDetailEng", p -> {
            Map<String, Object> d = e.device(p.get("dev_id"));
            if (d == null) {
                return reply(-10000, "no such device", null);
            }
            Map<String, Object> out = new LinkedHashMap<>(d);
            out.put("accSum", e.sums(p.get("dev_id"), t -> "all").getOrDefault("all", 0.0));
            return reply(10000, "", out);
        });
        handlers.put("energyServlet.getDayTime", p -> {
            List<Map.Entry<String, Double>> rows = new ArrayList<>(e.sums(p.get("dev_id"), e.periods(p)).entrySet());
            java.util.Collections.reverse(rows);
            if (rows.isEmpty()) {
                return reply(10000, "", obj());
            }
            int pages = (rows.size() + e.pageSize - 1) / e.pageSize;
            int page = Math.max(1, Math.min(pages, Integer.parseInt(p.getOrDefault("page", "1"))));
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Double> row : rows.subList((page - 1) * e.pageSize, Math.min(rows.size(), page * e.pageSize))) {
                out.put(row.getKey(), row.getValue());
            }
            out.put("page", page);
            out.put("totalPage", pages);
            return reply(10000, "", out);
        });
        handlers.put("energyServlet.statisAcc", p -> reply(10000, "", e.sums(p.get("dev_id"), e.parts(p))));
        handlers.put("energyServlet.updateDev", p -> {
            Map<String, Object> d = e.device(p.get("dev_id"));
            if (d == null) {
                return reply(-10000, "no such device", null);
            }
            // no power sent means none set
            d.put("power", p.getOrDefault("power", ""));
            for (String k : new String[] {"brand", "model", "useTime", "note"}) {
                d.put(k, p.getOrDefault(k, ""));
            }
            return reply(10000, "", "");
        });
    }

    // ---- cameraServlet
    void cameraServlets() {
        // Cameras in table("cameras"): gw_id, dev_id, dev_name, dev_type, dev_sub_type, grp_id.
        class Cameras {
            Map<String, Object> find(Map<String, String> p) {
                for (Map<String, Object> c : table("cameras")) {
                    if (String.valueOf(c.get("gw_id")).equals(p.get("gw_id"))
                            && String.valueOf(c.get("dev_id")).equalsIgnoreCase(p.get("dev_id"))) {
                        return c;
                    }
                }
                return null;
            }
        }
        Cameras c = new Cameras();
        handlers.put("cameraServlet.addCamera", p -> {
            String devId = p.getOrDefault("dev_id", "").trim();
            if (devId.isEmpty()) {
                return reply(90001, "The camera UID is empty", null);
            }
            if (c.find(p) != null) {
                return reply(90002, "The camera is already added", null);
            }
            table("cameras").add(new LinkedHashMap<>(obj("gw_id", p.get("gw_id"), "dev_id", devId,
                    "dev_name", p.getOrDefault("dev_name", devId), "dev_type", Integer.valueOf(p.getOrDefault("dev_type", "2")),
                    "dev_sub_type", p.getOrDefault("dev_sub_type", "2"), "grp_id", p.getOrDefault("grp_id", "0"))));
            return reply(10000, "", null);
        });
        handlers.put("cameraServlet.getCamera", p -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> cam : table("cameras")) {
                if (String.valueOf(cam.get("gw_id")).equals(p.get("gw_id"))
                        && (p.get("dev_type") == null || String.valueOf(cam.get("dev_type")).equals(p.get("dev_type")))) {
                    list.add(obj("dev_id", cam.get("dev_id"), "dev_name", cam.get("dev_name"), "dev_type", cam.get("dev_type")));
                }
            }
            return reply(10000, "", list);
        });
        handlers.put("cameraServlet.renameCamera", p -> {
            Map<String, Object> cam = c.find(p);
            if (cam == null) {
                return reply(90003, "No such camera", null);
            }
            cam.put("dev_name", p.getOrDefault("dev_name", ""));
            return reply(10000, "", null);
        });
        handlers.put("cameraServlet.delCamera", p -> {
            Map<String, Object> cam = c.find(p);
            if (cam == null) {
                return reply(90003, "No such camera", null);
            }
            table("cameras").remove(cam);
            return reply(10000, "", null);
        });
    }

    // ---- password change, phone bind and unbind, the user's details
    // (loginServlet's sendVerCode and forgetPwd and userServlet.getUser are the account section's)
    void personalServlets() {
        // Users, sessions and texted codes are the account section's tables: table("users"),
        // table("session") and table("verifyCodes"). "smsServlet.inbox" stands for the phone that
        // receives a texted code.
        class Personal {
        }
        Personal r = new Personal();
        handlers.put("smsServlet.inbox", p -> {
            Object last = null;
            for (Map<String, Object> c : table("verifyCodes")) {
                if (String.valueOf(c.get("phone")).equals(p.get("phone_num"))) {
                    last = c.get("code");
                }
            }
            return json(obj("code", last));
        });
        // bindFlag 1 binds phone_num to the signed-in user, 2 unbinds it; both need the code
        // texted to that phone.
        handlers.put("userServlet.phoneBind", p -> {
            Map<String, Object> u = current(p);
            String phone = p.getOrDefault("phone_num", "");
            if (u == null) {
                return reply(10005, "Not signed in");
            }
            boolean bind = "1".equals(p.get("bindFlag"));
            if (!bind && !phone.equals(u.get("phone_num"))) {
                return reply(10006, "This phone is not bound");
            }
            if (bind && user("phone_num", phone) != null) {
                return reply(10007, "This phone is bound already");
            }
            if (!useCode(phone, p.getOrDefault("auth_code", ""))) {
                return reply(10003, "Wrong verification code");
            }
            u.put("phone_num", bind ? phone : "");
            return reply(10000, bind ? "Phone bound" : "Phone unbound");
        });
    }
}
